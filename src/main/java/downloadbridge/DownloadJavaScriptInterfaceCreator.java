/*
 * Gathers five providers (dispatchers, the kiosk context, connectivity, downloadable issues and
 * tracking) and keeps each unresolved in a final field. Neither the constructor nor create() calls
 * get(), so making this object builds none of those services. Each one is built or fetched only
 * when its field's get() is called. create() passes its arguments straight to the constructor in
 * the same order.
 */
package downloadbridge;

import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;
import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.tracking.TrackingManager;

import content.DownloadableIssueService;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class DownloadJavaScriptInterfaceCreator {
    /**
     * The fields are set once in the constructor and never reassigned, so every later get() goes
     * to the same provider.
     */
    private final Provider<DispatcherProvider> dispatchersProvider;
    private final Provider<KioskContext> kioskContextProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<DownloadableIssueService> downloadableIssueServiceProvider;
    private final Provider<TrackingManager> trackingManagerProvider;

    public DownloadJavaScriptInterfaceCreator(Provider<DispatcherProvider> dispatchersProvider, Provider<KioskContext> kioskContextProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<DownloadableIssueService> downloadableIssueServiceProvider, Provider<TrackingManager> trackingManagerProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.kioskContextProvider = kioskContextProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.downloadableIssueServiceProvider = downloadableIssueServiceProvider;
        this.trackingManagerProvider = trackingManagerProvider;
    }

    public static DownloadJavaScriptInterfaceCreator create(Provider<DispatcherProvider> dispatchersProvider, Provider<KioskContext> kioskContextProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<DownloadableIssueService> downloadableIssueServiceProvider, Provider<TrackingManager> trackingManagerProvider) {
        return new DownloadJavaScriptInterfaceCreator(dispatchersProvider, kioskContextProvider, connectivityMonitorProvider, downloadableIssueServiceProvider, trackingManagerProvider);
    }
}
