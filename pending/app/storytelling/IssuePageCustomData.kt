package app.storytelling

/**
 * Both fields are optional and stay null when absent from the parsed data.
 */
data class IssuePageCustomData(
        @field:j7.c_2("articlesInView")
        val articlesInView: Map<String, Double>? = null,
        @field:j7.c_2("printFile")
        val printFile: String? = null
)
