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
        // The comparison is by UTF-16 code units, so "B" is less than "a" and "10" is less than
        // "9". Null arguments throw.
        int result = string1.compareTo(string2);
        return result < 0;
    }
}
