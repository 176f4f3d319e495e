/*
 * Each get() resolves the application and connectivity monitor and hands them to the purchase
 * module's provideBillingConnection; whether the result is new or reused is the module's choice.
 */
package purchases;

import android.app.Application;

import billing.BillingConnection;

import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;
import com.raltalor.purple.android.kiosk.purchases.PurplePurchaseModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingConnectionFactory {
    public static Factory<BillingConnection> create(PurplePurchaseModule module, Provider<Application> applicationProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
        return () -> module.provideBillingConnection(applicationProvider.get(), connectivityMonitorProvider.get());
    }
}
