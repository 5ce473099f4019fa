/*
 * Checked exception that holds only a message; a catch (Exception) block covers it.
 */
package app.util.exception;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }

}
