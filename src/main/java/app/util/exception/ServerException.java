/*
 * Extends Throwable directly, so a catch (Exception e) block will not catch it.
 */
package app.util.exception;

public class ServerException extends Throwable {

    public ServerException(String message) {
        super(message);
    }

}
