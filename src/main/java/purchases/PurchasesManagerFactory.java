/*
 * Each get() resolves a CatalogPurchasesManager and lets the purchase module turn it into the
 * PurchasesManager the rest of the app asks for.
 */
package purchases;

import com.raltalor.purple.android.kiosk.purchases.CatalogPurchasesManager;
import com.raltalor.purple.android.kiosk.purchases.PurplePurchaseModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasesManagerFactory {
    public static Factory<PurchasesManager> create(PurplePurchaseModule module, Provider<CatalogPurchasesManager> catalogPurchasesManagerProvider) {
        return () -> module.providePurchasesManager(catalogPurchasesManagerProvider.get());
    }
}
