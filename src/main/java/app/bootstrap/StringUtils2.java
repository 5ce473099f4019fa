package app.bootstrap;

/**
 * 字符串比较工具类。
 */
public class StringUtils2 {

    /**
     * 字符串比较。
     * 第一个字符串比第二个字符串小，返回True，否则返回False。
     */
    public static boolean isLessThan(String string1, String string2) {
        // Callers pass version names: the dot-separated parts compare as numbers, so "2.3.0" is
        // less than "2.10.0"; a part that is not a number compares as text. Null arguments throw.
        String[] parts1 = string1.split("\\."), parts2 = string2.split("\\.");
        for (int i = 0; i < Math.min(parts1.length, parts2.length); i++) {
            int result = parts1[i].matches("\\d+") && parts2[i].matches("\\d+")
                    ? Long.compare(Long.parseLong(parts1[i]), Long.parseLong(parts2[i])) : parts1[i].compareTo(parts2[i]);
            if (result != 0) return result < 0;
        }
        return parts1.length < parts2.length;
    }
}
