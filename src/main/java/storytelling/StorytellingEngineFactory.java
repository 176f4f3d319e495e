/*
 * Supplies the pager's StorytellingEngine by passing the ContentResourceResolver, fetched on each
 * call, to IssuePagerModule.provideStorytellingEngine. That method builds a new engine each time.
 * The engine's EngineConfig has a base URL made from the content directory of the resolver's
 * PurpleContentProvider. Uri.fromFile turns the directory into a file URI, and a "/" is then
 * appended.
 */
package storytelling;

import android.app.Application;
import android.content.res.Resources;

import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository;
import com.raltalor.purple.android.kiosk.IssueContentManager;
import com.raltalor.purple.android.presenter.storytelling.IssuePagerFragment;
import com.raltalor.purple.android.ui.web.AppJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.BookmarksJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.ConsentJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.DeviceJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.DownloadJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.EntitlementJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.IssuePagerJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.KioskJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.LifecycleJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.MediaJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.PurchaseJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.TrackingJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.UtilityJavaScriptInterfaceFactory;
import com.raltalor.purple.storytellingengine.android.StorytellingEngine;

import content.DownloadableIssueService;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import resources.AppResourcesManager;

import storytellingresources.ContentResourceResolver;

public final class StorytellingEngineFactory {
    /**
     * Each get() reads the resolver provider afresh. An engine made on a later call therefore
     * points at whatever content directory that resolver holds at that time.
     */
    public static Factory<StorytellingEngine> create(IssuePagerModule module, Provider<Application> applicationProvider, Provider<ContentResourceResolver> contentResourceResolverProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<Resources> resourcesProvider, Provider<AppResourcesManager> appResourcesManagerProvider, Provider<IssueContentManager> issueContentManagerProvider, Provider<DownloadableIssueService> downloadableIssueServiceProvider, Provider<AppJavaScriptInterfaceFactory> appJavaScriptInterfaceFactoryProvider, Provider<BookmarksJavaScriptInterfaceFactory> bookmarksJavaScriptInterfaceFactoryProvider, Provider<KioskJavaScriptInterfaceFactory> kioskJavaScriptInterfaceFactoryProvider, Provider<ConsentJavaScriptInterfaceFactory> consentJavaScriptInterfaceFactoryProvider, Provider<DownloadJavaScriptInterfaceFactory> downloadJavaScriptInterfaceFactoryProvider, Provider<EntitlementJavaScriptInterfaceFactory> entitlementJavaScriptInterfaceFactoryProvider, Provider<DeviceJavaScriptInterfaceFactory> deviceJavaScriptInterfaceFactoryProvider, Provider<IssuePagerJavaScriptInterfaceFactory> issuePagerJavaScriptInterfaceFactoryProvider, Provider<MediaJavaScriptInterfaceFactory> mediaJavaScriptInterfaceFactoryProvider, Provider<UtilityJavaScriptInterfaceFactory> utilityJavaScriptInterfaceFactoryProvider, Provider<LifecycleJavaScriptInterfaceFactory> lifecycleJavaScriptInterfaceFactoryProvider, Provider<PurchaseJavaScriptInterfaceFactory> purchaseJavaScriptInterfaceFactoryProvider, Provider<TrackingJavaScriptInterfaceFactory> trackingJavaScriptInterfaceFactoryProvider, Provider<GraphQLCatalogRepository> graphQLCatalogRepositoryProvider, Provider<IssuePagerFragment> issuePagerFragmentProvider) {
        // The module receives the resolver object itself and reads
        // contentFileResolver.contentDirectory from it when it builds the EngineConfig.
        return () -> module.provideStorytellingEngine(contentResourceResolverProvider.get());
    }
}
