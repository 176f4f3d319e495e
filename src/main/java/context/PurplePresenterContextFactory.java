/*
 * Supplies PurplePresenterContext instances. Each get call builds a new context from the current
 * results of five of the providers it receives.
 */
package context;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.bookmarks.BookmarkManager;
import com.raltalor.purple.android.bookmarks.ReadingProgressStore;
import com.raltalor.purple.android.config.AppSettings;
import com.raltalor.purple.android.config.ConfigurationManager;
import com.raltalor.purple.android.entitlement.UserManager;
import com.raltalor.purple.android.kiosk.IssueContentManager;
import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.menu.MenuManager;
import com.raltalor.purple.android.plugin.PluginManager;
import com.raltalor.purple.android.presenter.ContentPresenter;
import com.raltalor.purple.android.tracking.TrackingManager;

import content.StorageLocationManager;

import dagger.internal.Factory;

import data.KioskManager;

import environment.EnvironmentInfo;

import javax.inject.Provider;

import purchases.PurchasesManager;

public final class PurplePresenterContextFactory {
    /**
     * Nothing is resolved when create runs. The lambda reads the providers only when the returned
     * Factory's get is called.
     */
    public static Factory<PurplePresenterContext> create(Provider<MenuManager> appMenuManagerProvider, Provider<TrackingManager> trackingManagerProvider, Provider<ReadingProgressStore> readingProgressStoreProvider, Provider<AppSettings> appSettingsProvider, Provider<ActionUrlManager> actionUrlManagerProvider, Provider<BookmarkManager> bookmarkManagerProvider, Provider<ContentPresenter> contentPresenterProvider, Provider<UserManager> userManagerProvider, Provider<StorageLocationManager> storageLocationManagerProvider, Provider<KioskContext> kioskContextProvider, Provider<KioskManager> kioskManagerProvider, Provider<IssueContentManager> issueContentManagerProvider, Provider<PurchasesManager> purchasesManagerProvider, Provider<ConfigurationManager> configValuesProvider, Provider<EnvironmentInfo> environmentInfoProvider, Provider<PluginManager> pluginManagerProvider) {
        // Arguments are positional and must match the constructor: tracking, then the reading
        // progress store as stateStore, then the content presenter, then configValuesProvider as
        // configuration, then action URLs. Java calls each get left to right in that order.
        return () -> new PurplePresenterContext(trackingManagerProvider.get(), readingProgressStoreProvider.get(), contentPresenterProvider.get(), configValuesProvider.get(), actionUrlManagerProvider.get());
    }
}
