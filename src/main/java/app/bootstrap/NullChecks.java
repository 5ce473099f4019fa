/*
 * Returns its argument unchanged, or throws NullPointerException with a fixed message when the
 * argument is null.
 */
package app.bootstrap;

import java.util.Objects;

public class NullChecks {
    public static <T> T checkNotNull(T obj) {
        return Objects.requireNonNull(obj, "null point Exception");
    }
}
