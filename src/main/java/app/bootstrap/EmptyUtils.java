/*
 * Checks whether a list or a String array is null or has no elements.
 */
package app.bootstrap;

import java.util.List;

public class EmptyUtils {

    public static boolean isListEmpty(List list) {
        return list == null
                || list.size() <= 0;
    }

    public static boolean isArrayEmpty(String[] pics) {
        return pics == null || pics.length <= 0;
    }
}
