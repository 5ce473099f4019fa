/*
 * Reads the signed integer at the start of the text before the first dot, returning 0 for null,
 * empty, "null"-like or non-numeric input.
 */
package app.scale.px

/**
 * 获得字符串前面的整形数字
 */
object LeadingIntParser {

    fun parseLeadingInt(str: CharSequence?): Int {
        if (str == null || str == "null" || str == "Null" || str == "NULL" || str == "") {
            return 0
        }
        var result = 0
        try {
            val trim = str.split(".")
            // For example, "-12.7px" splits to "-12", which gives -12; a value too large for Int
            // throws, is caught, and leaves 0.
            result = Regex("^[+-]?\\d+").find(trim[0])?.value?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
