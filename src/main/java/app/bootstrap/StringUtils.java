/*
 * Static text helpers used across the app: emptiness tests, regex checks for phone numbers, mail,
 * postal codes and URLs, and amount checks. It also does exact decimal unit conversion through
 * BigDecimal, turns durations into "mm:ss" text and back, colours keyword matches in a TextView,
 * and validates ID card numbers. Pattern checks are delegated to RegexUtils. Most checks treat
 * null as empty or invalid rather than throwing.
 */
package app.bootstrap;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具类：判空、格式校验、金额换算、时间格式化
 */
public class StringUtils {

    /**
     * Null counts as empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isNullOrEmpty(CharSequence str) {
        return isEmpty(str);
    }

    /**
     * Null, empty and whitespace-only text are blank.
     */
    public static boolean isBlank(CharSequence str) {
        // trim() removes only characters up to U+0020, so text made of full-width spaces is not
        // blank.
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * 手机号码：1开头的11位数字
     */
    public static boolean isMobile(String str) {
        // Starts with 1, then 3 to 9, then nine more digits: 13812345678 passes and 12812345678
        // fails.
        return str != null && RegexUtils.matchesPattern("^1[3-9]\\d{9}$", str);
    }

    /**
     * 座机号码：可带区号(0开头3-4位，可加"-")和分机号
     */
    public static boolean isTelephone(String str) {
        // Example: 010-12345678-123 passes with area code and extension, and 12345678 passes
        // alone. Without an area code the number can't start with 0, so 01234567 fails.
        return str != null && RegexUtils.matchesPattern("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$", str);
    }

    /**
     * 电话号码：手机或座机
     */
    public static boolean isPhoneNumber(String str) {
        return isMobile(str) || isTelephone(str);
    }

    /**
     * 电话校验：与原有号码(可能为带****的脱敏号码)相同，或为有效的电话号码
     */
    public static boolean matchesPattern(String phone, String original) {
        // Lets an unchanged masked value pass even though it is not a valid number. An empty or
        // null phone falls through to the format check and fails.
        if (!isEmpty(phone) && phone.equals(original)) {
            return true;
        }
        return isPhoneNumber(phone);
    }

    public static boolean isEmail(String str) {
        return str != null && RegexUtils.matchesPattern("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9\\-]+(\\.[A-Za-z0-9\\-]+)+$", str);
    }

    /**
     * 邮政编码：6位数字
     */
    public static boolean isPostalCode(String str) {
        return str != null && RegexUtils.matchesPattern("^\\d{6}$", str);
    }

    /**
     * Only http and https addresses count, so a path relative to the server is not a URL.
     */
    public static boolean isUrl(String str) {
        // (?i) makes the scheme case-insensitive. Outer spaces are trimmed first, but any inner
        // whitespace fails.
        return str != null && RegexUtils.matchesPattern("^(?i)https?://\\S+$", str.trim());
    }

    /**
     * 地址校验：不能为空，且须含有文字、字母或数字
     */
    public static boolean isValidAddress(String str) {
        return !isBlank(str) && RegexUtils.isWordText(str);
    }

    /**
     * Text that parses as a JSON object or array.
     */
    public static boolean isJson(String str) {
        if (isBlank(str)) {
            return false;
        }
        String text = str.trim();
        try {
            // Only the first character picks the parser, so a bare number or a quoted string is
            // never treated as JSON.
            if (text.startsWith("{")) {
                new JSONObject(text);
                return true;
            }
            if (text.startsWith("[")) {
                new JSONArray(text);
                return true;
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    /**
     * 金额校验：不是非负数字(整数或小数)的文字无效，例如 "abc"、"-1"、"1.2.3"
     */
    public static boolean isInvalid(String str) {
        // A trailing dot is allowed, so "12." is valid, but ".5" is not because a digit must come
        // first.
        return str == null || !RegexUtils.matchesPattern("^\\d+(\\.\\d*)?$", str);
    }

    public static boolean isInvalidAmount(String str) {
        return isInvalid(str);
    }

    /**
     * 空文字或数值为 0 的文字，例如 ""、"0"、"0.00"；不是数字的文字不算
     */
    public static boolean isEmptyOrZero(String str) {
        if (isEmpty(str)) {
            return true;
        }
        try {
            // Any text that parses to zero counts, so "-0" and "0e3" also give true.
            return Double.parseDouble(str) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 只保留字母、数字和汉字
     */
    public static String filterText(String str) {
        if (str == null) {
            return "";
        }
        // The kept Chinese range is U+4E00 to U+9FA5. Spaces, punctuation and other scripts are
        // removed.
        return str.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
    }

    /**
     * 单位换算：value × unit，例如 2.5 万 × 10000 = 25000 元
     */
    public static double convertUnit(double value, double unit) {
        // Going through Double.toString keeps the decimal digits exact: 0.1 × 3 gives 0.3, not
        // 0.30000000000000004.
        return new BigDecimal(Double.toString(value)).multiply(new BigDecimal(Double.toString(unit))).doubleValue();
    }

    /**
     * value ÷ unit as plain text without trailing zeros, e.g. 25000 and 10000 give "2.5".
     */
    public static String divide(double value, double unit) {
        // Uses ten decimal places with half-up rounding, so 1 ÷ 3 gives "0.3333333333". A unit of
        // 0 throws ArithmeticException.
        return new BigDecimal(Double.toString(value))
                .divide(new BigDecimal(Double.toString(unit)), 10, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * 毫秒转为 "mm:ss"，一小时以上为 "HH:mm:ss"
     */
    public static String formatTime(long millis) {
        // Partial seconds are truncated: 61500 ms gives "01:01" and 3661000 ms gives "01:01:01".
        // Hours are split off first, so minutes stay below 60.
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * Reads "mm:ss" or "HH:mm:ss" back into milliseconds. Empty or unreadable text gives 0.
     */
    public static long parseDuration(String time) {
        if (isBlank(time)) {
            return 0;
        }
        long seconds = 0;
        try {
            // Each part shifts the total by 60, so "01:01:01" gives 3661 s and "90" alone gives 90
            // s. One non-numeric part makes the whole result 0.
            for (String part : time.trim().split(":")) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds * 1000;
    }

    /**
     * Shows text with every occurrence of keyword coloured. An empty keyword shows the plain text.
     */
    public static void setHighlightText(TextView textView, String text, String keyword) {
        if (text == null) {
            text = "";
        }
        if (isEmpty(keyword)) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Matching is case-sensitive and never overlaps: "aa" in "aaa" colours only the first two
        // characters, because the next search starts after the match.
        int start = text.indexOf(keyword);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1467FF")), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyword, start + keyword.length());
        }
        textView.setText(spannable);
    }

    /**
     * 身份证校验：合格返回 "YES"，否则返回错误说明
     */
    public static String validateIdCard(String idCard) {
        if (isBlank(idCard)) {
            return "身份证号码不能为空";
        }
        // Upper-casing lets a lower-case check letter x pass.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        String birth;
        if (id.length() == 15) {
            if (!RegexUtils.matchesPattern("^\\d{15}$", id)) {
                return "15位身份证号码应全部为数字";
            }
            // A 15-digit number carries a six-digit birth date without the century, which is taken
            // as 19xx.
            birth = "19" + id.substring(6, 12);
        } else if (id.length() == 18) {
            if (!RegexUtils.matchesPattern("^\\d{17}[0-9X]$", id)) {
                return "18位身份证号码前17位应为数字，最后一位应为数字或X";
            }
            birth = id.substring(6, 14);
        } else {
            return "身份证号码长度应该为15位或18位";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects impossible dates such as 19990230 instead of rolling them into
        // March.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (date == null || date.after(new Date())) {
                return "身份证生日无效";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (id.length() == 18) {
            int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            String checkCodes = "10X98765432";
            int sum = 0;
            // The first 17 digits are weighted and summed, and the sum modulo 11 picks the
            // expected last character from checkCodes. For example, a remainder of 2 expects X.
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * weights[i];
            }
            if (checkCodes.charAt(sum % 11) != id.charAt(17)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        // Callers must compare with this literal; every failure returns a Chinese message meant
        // for display.
        return "YES";
    }
}
