package content

/**
 * The id of the issue that an issue reference ("<publication id>/<issue id>", see
 * issues.Issue.reference) names.
 */
fun issueIdOf(reference: String): String = reference.substringAfterLast('/')
