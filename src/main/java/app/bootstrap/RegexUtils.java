/*
 * Tests strings against regular expressions, compiling the pattern on each call.
 */
package app.bootstrap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式 工具类
 */
public final class RegexUtils {

    /**
     * 判断字符串是否是正常文字
     *
     * @return yes: true; no : false
     */
    public static boolean isWordText(String str) {
        if (StringUtils.isEmpty(str)) return false;
        String regex = "[A-Za-z0-9_\\-\\u4e00-\\u9fa5]+";
        Pattern p;
        Matcher m;
        p = Pattern.compile(regex);
        m = p.matcher(str);
        // find() succeeds if any single letter, digit, underscore, hyphen or CJK ideograph appears
        // anywhere. So "!!a" returns true, and "!!!" returns false.
        boolean result = m.find();
        return result ? true : false;
    }

    /**
     * 判断字符串是否是所需的金额格式(正数，最大10位，小数点后最多两位)
     *
     * @return yes: true; no : false
     */
    public static boolean isDecimal(String str) {
        // Examples: "0.5" and "1234567890.12" match; "01", ".5", "1.234" and an 11-digit whole
        // number do not.
        String pattern = "^(([1-9]\\d{0,9})|0)(\\.\\d{1,2})?$";
        return matchesPattern(pattern, str);
    }

    public static boolean matchesPattern(String pattern, String str) {
        Pattern p = Pattern.compile(pattern);
        // matches() tests the whole string, not part of it; a null str throws
        // NullPointerException.
        Matcher m = p.matcher(str);
        return m.matches();
    }

}
