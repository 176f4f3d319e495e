/*
 * Gson-mapped page data: an optional map from string key to number, and an optional print file.
 */
package app.storytelling

data class IssuePageCustomData(
        @field:com.google.gson.annotations.SerializedName("articlesInView")
        val articlesInView: Map<String, Double>? = null,
        @field:com.google.gson.annotations.SerializedName("printFile")
        val printFile: String? = null
)
