package app.catalog.input


/**
 * Pairs one transaction id with a required list of issue ids.
 */
data class TransactionIssuesInput(
    val transactionId: String,
    val issueIds: List<String>,
)
