/*
 * Holds a satisfied flag and a content string, exposing each through several equivalent accessors
 * for Kotlin and Java callers.
 */
package app.crm.picker

data class RuleAndMustEntity(
    @JvmField var satisfied: Boolean,
    @JvmField var contentValue: String
) {
    var isSatisfied: Boolean
        get() = satisfied
        set(value) {
            satisfied = value
        }

    fun setContentValue(value: String) {
        contentValue = value
    }

    fun isValid() = satisfied

    fun text() = contentValue

    fun getText() = contentValue
}
