package purchases

/**
 * Purchase checks by product id, as the app store reports them.
 */
interface PurchasesManager {

    /** Whether the app store holds a payment for the product [productId]. */
    fun isPurchased(productId: String): Boolean
}
