/*
 * Builds a factory that constructs a new PurpleIssueCleanupManager on each get(), after resolving
 * its nine providers in argument order. Nothing is cached here, so two calls give two managers
 * unless a caching provider wraps this factory. The inputs include the IssueContentManager,
 * KioskManager and DownloadableIssueService, so building one also builds or fetches those. A
 * provider that throws stops construction before the constructor runs.
 */
package data;

import android.app.Application;

import com.raltalor.purple.android.bookmarks.BookmarkManager;
import com.raltalor.purple.android.config.AppSettings;
import com.raltalor.purple.android.kiosk.IssueContentManager;
import com.raltalor.purple.android.kiosk.PurpleIssueCleanupManager;

import content.DownloadableIssueService;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import endpoints.EndpointConfig;

import javax.inject.Provider;

import lifecycle.AppLifecycleService;

public final class PurpleIssueCleanupManagerFactory {
    public static Factory<PurpleIssueCleanupManager> create(Provider<Application> applicationProvider, Provider<IssueContentManager> issueContentManagerProvider, Provider<EndpointConfig> endpointConfigProvider, Provider<AppSettings> appSettingsProvider, Provider<BookmarkManager> bookmarkManagerProvider, Provider<KioskManager> kioskManagerProvider, Provider<DownloadableIssueService> downloadableIssueServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<AppLifecycleService> appLifecycleServiceProvider) {
        return () -> new PurpleIssueCleanupManager(applicationProvider.get(), issueContentManagerProvider.get(), endpointConfigProvider.get(), appSettingsProvider.get(), bookmarkManagerProvider.get(), kioskManagerProvider.get(), downloadableIssueServiceProvider.get(), dispatchersProvider.get(), appLifecycleServiceProvider.get());
    }
}
