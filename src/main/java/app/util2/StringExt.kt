package app.util2

/**
 * Null and empty text are not valid.
 */
fun isValid(str: String?): Boolean = !str.isNullOrEmpty()
