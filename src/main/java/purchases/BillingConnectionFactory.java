package purchases;

import android.app.Application;

import billing.BillingConnection;

import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;
import com.raltalor.purple.android.kiosk.purchases.PurplePurchaseModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingConnectionFactory implements Factory<BillingConnection> {
    private final PurplePurchaseModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    public BillingConnectionFactory(PurplePurchaseModule module, Provider<Application> applicationProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
    }

    public static BillingConnectionFactory create(PurplePurchaseModule module, Provider<Application> applicationProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
        return new BillingConnectionFactory(module, applicationProvider, connectivityMonitorProvider);
    }

    @Override
    public BillingConnection get() {
        return module.provideBillingConnection(applicationProvider.get(), connectivityMonitorProvider.get());
    }
}
