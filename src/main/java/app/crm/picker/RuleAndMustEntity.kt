package app.crm.picker

data class RuleAndMustEntity(
    var satisfy: Boolean,
    var contentValue: String
)
