// Stand-in for the app store's billing connection (billing services are not rebuilt here): it
// answers that nothing is paid for.
package billing

import android.app.Application
import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor

class BillingConnection(
    private val application: Application,
    private val connectivityMonitor: ConnectivityMonitor
) {

    fun isPurchased(productId: String): Boolean = false
}
