/*
 * Extends Throwable directly, so catch (Exception e) misses it; NetworkTransformers raises it when
 * the network is unavailable.
 */
package app.util.exception;

public class NetworkException extends Throwable {

    public NetworkException(String message) {
        super(message);
    }

}
