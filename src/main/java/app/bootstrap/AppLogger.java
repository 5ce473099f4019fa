/*
 * Provides two static logging methods that do work only while the shared enabled flag is true;
 * each one then builds a string of the form "info returned: message".
 */
package app.bootstrap;

public class AppLogger {


    /**
     * Shared by every caller: setting it to false turns both methods into no-ops.
     */
    public static boolean enabled = true;

    public static void log(final String info,final String message) {
        if (enabled) {
            String log = info + " returned: " + message;
        }
    }


    public static void logWithTag(final String tag,final String info,final String message) {
        if (enabled) {
            if (tag != null) {
                // The tag is only checked for null and otherwise has no effect on the string that
                // is built.
                tag.length();
            }
            String log = info + " returned: " + message;
        }
    }
}
