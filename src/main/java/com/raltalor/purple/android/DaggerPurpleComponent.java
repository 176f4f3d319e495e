/*
 * Wires the app's object graph with Dagger: a root component built from the Application and its
 * ApplicationDependencies, and under it a chain of child components for the main activity, a
 * content presenter session, a content loader and an issue pager. Each component's constructor
 * fills its provider fields once, in an order where every provider exists before a later factory
 * captures it, and DelegateFactory placeholders close the cycles among the HTTP client, tracking,
 * app resources and the catalog repository. Providers wrapped in DoubleCheck create their object
 * on the first get() and return that same object afterwards, so they act as singletons within the
 * component that owns them, while unwrapped providers run their factory again on each get(). Child
 * components keep references to their ancestors and read app-wide providers straight from their
 * fields, and the inject methods copy either finished objects or the providers themselves into
 * activities, fragments, preferences and services.
 */
package com.raltalor.purple.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import androidx.work.ListenableWorker;

import com.raltalor.purple.android.account.AccountServiceImpl;
import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.actionurls.ActionUrlMapper;
import com.raltalor.purple.android.actionurls.PurpleAppActionUrlHandler;
import com.raltalor.purple.android.actionurls.PurpleAppActionUrlHandlerFactory;
import com.raltalor.purple.android.bookmarks.BookmarkDatabase;
import com.raltalor.purple.android.bookmarks.BookmarkManager;
import com.raltalor.purple.android.bookmarks.PurpleBookmarkManager;
import com.raltalor.purple.android.bookmarks.ReadingProgressStore;
import com.raltalor.purple.android.catalog.CatalogSynchronizationWorker;
import com.raltalor.purple.android.catalog.CatalogSynchronizationWorkerFactory;
import com.raltalor.purple.android.catalog.CatalogSynchronizationWorkerAssistedFactory;
import com.raltalor.purple.android.catalog.CatalogSynchronizer;
import com.raltalor.purple.android.catalog.WorkerAssistedFactory;
import com.raltalor.purple.android.catalog.DaggerWorkerFactory;
import com.raltalor.purple.android.catalog.WorkerFactoryProvider;
import com.raltalor.purple.android.catalog.GraphQLCatalogSynchronizer;
import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase;
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository;
import com.raltalor.purple.android.cmp.ConsentManagementPlatformFactory;
import com.raltalor.purple.android.cmp.PrivacyManagerDialogFragment;
import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;
import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.config.AppConfigFactory;
import com.raltalor.purple.android.config.AppSettings;
import com.raltalor.purple.android.config.ConfigurationManager;
import com.raltalor.purple.android.config.DynamicConfigProvider;
import com.raltalor.purple.android.config.PurpleDynamicConfigManager;
import com.raltalor.purple.android.config.PurpleDynamicConfigManagerFactory;
import com.raltalor.purple.android.consent.ConsentManagementPlatform;
import com.raltalor.purple.android.core.PurpleDeviceIdManager;
import com.raltalor.purple.android.core.startup.AppInitializationManager;
import com.raltalor.purple.android.entitlement.EntitlementApi;
import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.entitlement.PurpleEntitlementManager;
import com.raltalor.purple.android.entitlement.PurpleEntitlementManagerFactory;
import com.raltalor.purple.android.entitlement.PurpleUserManager;
import com.raltalor.purple.android.entitlement.PurpleUserManagerFactory;
import com.raltalor.purple.android.entitlement.UserManager;
import com.raltalor.purple.android.feedback.FeedbackEmailHelper;
import com.raltalor.purple.android.installreferrer.AndroidInstallReferrerService;
import com.raltalor.purple.android.installreferrer.AndroidInstallReferrerServiceFactory;
import com.raltalor.purple.android.installreferrer.InstallReferrerService;
import com.raltalor.purple.android.kiosk.CatalogDownloadableIssueService;
import com.raltalor.purple.android.kiosk.CatalogModule;
import com.raltalor.purple.android.kiosk.DefaultKioskManager;
import com.raltalor.purple.android.kiosk.IssueContentManager;
import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.kiosk.OpenContentParams;
import com.raltalor.purple.android.kiosk.PurpleIssueCleanupManager;
import com.raltalor.purple.android.kiosk.PurpleIssueContentManager;
import com.raltalor.purple.android.kiosk.PurpleKioskActionUrlHandler;
import com.raltalor.purple.android.kiosk.PurpleKioskContext;
import com.raltalor.purple.android.kiosk.purchases.CatalogPurchasesManager;
import com.raltalor.purple.android.kiosk.purchases.CatalogSubscriptionCodesManager;
import com.raltalor.purple.android.kiosk.purchases.PurplePurchaseModule;
import com.raltalor.purple.android.lifecycle.DefaultAppLifecycleService;
import com.raltalor.purple.android.menu.MenuManager;
import com.raltalor.purple.android.menu.PurpleAppMenuManager;
import com.raltalor.purple.android.menu.PurpleAppMenuManagerFactory;
import com.raltalor.purple.android.plugin.PluginManager;
import com.raltalor.purple.android.presenter.ContentPresenter;
import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragment;
import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragmentViewModel;
import com.raltalor.purple.android.presenter.storytelling.IssuePagerFragment;
import com.raltalor.purple.android.presenter.storytelling.IssuePagerFragmentViewModel;
import com.raltalor.purple.android.presenter.storytelling.MultiIssueContentPresenterFragment;
import com.raltalor.purple.android.presenter.storytelling.MultiIssueContentPresenterFragmentViewModel;
import com.raltalor.purple.android.presenter.storytelling.PresenterMode;
import com.raltalor.purple.android.presenter.storytelling.PresenterStorytellingFragment;
import com.raltalor.purple.android.presenter.storytelling.sharing.MultiPageShareDialogFragment;
import com.raltalor.purple.android.push.FcmIntentService;
import com.raltalor.purple.android.push.PurplePushListener;
import com.raltalor.purple.android.push.PurplePushManager;
import com.raltalor.purple.android.push.PushManager;
import com.raltalor.purple.android.rating.RatingManager;
import com.raltalor.purple.android.resources.PurpleAppResourcesManager;
import com.raltalor.purple.android.status.AppStatusChecker;
import com.raltalor.purple.android.status.AppStatusManager;
import com.raltalor.purple.android.tracking.TrackingManager;
import com.raltalor.purple.android.ui.BaseActivityInjector;
import com.raltalor.purple.android.ui.ConsentActivityInjector;
import com.raltalor.purple.android.ui.DefaultStorageMissingDialogFragment;
import com.raltalor.purple.android.ui.DefaultStorageMissingDialogFragmentInjector;
import com.raltalor.purple.android.ui.ExternalStorageFoundDialogFragment;
import com.raltalor.purple.android.ui.ExternalStorageFoundDialogFragmentInjector;
import com.raltalor.purple.android.ui.TrackingFragmentInjector;
import com.raltalor.purple.android.ui.WebViewLifecycleManager;
import com.raltalor.purple.android.ui.WebViewLifecycleManagerFactory;
import com.raltalor.purple.android.ui.about.AppInfoFragment;
import com.raltalor.purple.android.ui.about.AppInfoFragmentInjector;
import com.raltalor.purple.android.ui.entitlement.EntitlementLoginViewModelCreator;
import com.raltalor.purple.android.ui.entitlement.EntitlementLoginViewModelFactory;
import com.raltalor.purple.android.ui.entitlement.EntitlementLoginViewModelFactoryImpl;
import com.raltalor.purple.android.ui.entitlement.HtmlEntitlementLoginFragment;
import com.raltalor.purple.android.ui.entitlement.HtmlEntitlementLoginFragmentInjector;
import com.raltalor.purple.android.ui.menu.AppMenuFragment;
import com.raltalor.purple.android.ui.menu.AppMenuFragmentInjector;
import com.raltalor.purple.android.ui.menu.AppMenuFragmentViewModel;
import com.raltalor.purple.android.ui.menu.AppMenuFragmentViewModelFactory;
import com.raltalor.purple.android.ui.onboarding.HtmlOnboardingFragment;
import com.raltalor.purple.android.ui.onboarding.HtmlOnboardingFragmentViewModel;
import com.raltalor.purple.android.ui.settings.DeleteContentPreference;
import com.raltalor.purple.android.ui.settings.DeleteContentPreferenceInjector;
import com.raltalor.purple.android.ui.settings.DeleteContentProgressDialogFragment;
import com.raltalor.purple.android.ui.settings.DeleteContentProgressDialogFragmentInjector;
import com.raltalor.purple.android.ui.settings.DeleteContentProgressDialogViewModel;
import com.raltalor.purple.android.ui.settings.DeleteContentProgressDialogViewModelFactory;
import com.raltalor.purple.android.ui.settings.IssueCleanupIssueCountPreference;
import com.raltalor.purple.android.ui.settings.IssueCleanupIssueCountPreferenceInjector;
import com.raltalor.purple.android.ui.settings.IssueCleanupPreference;
import com.raltalor.purple.android.ui.settings.IssueCleanupPreferenceInjector;
import com.raltalor.purple.android.ui.settings.IssueDeleteDialogFragment;
import com.raltalor.purple.android.ui.settings.MoveContentPreference;
import com.raltalor.purple.android.ui.settings.MoveContentPreferenceInjector;
import com.raltalor.purple.android.ui.settings.MoveContentProgressDialogFragment;
import com.raltalor.purple.android.ui.settings.MoveContentProgressDialogFragmentInjector;
import com.raltalor.purple.android.ui.settings.MoveContentProgressDialogViewModel;
import com.raltalor.purple.android.ui.settings.MoveContentProgressDialogViewModelFactory;
import com.raltalor.purple.android.ui.settings.SettingsFragment;
import com.raltalor.purple.android.ui.settings.SettingsFragmentInjector;
import com.raltalor.purple.android.ui.settings.SettingsHelper;
import com.raltalor.purple.android.ui.settings.StorageDialogFragment;
import com.raltalor.purple.android.ui.settings.StoragePreference;
import com.raltalor.purple.android.ui.settings.StoragePreferenceInjector;
import com.raltalor.purple.android.ui.settings.TrackingPreference;
import com.raltalor.purple.android.ui.settings.TrackingPreferenceInjector;
import com.raltalor.purple.android.ui.splash.AppStatusErrorDialogFragment;
import com.raltalor.purple.android.ui.splash.AppStatusErrorDialogFragmentInjector;
import com.raltalor.purple.android.ui.splash.SplashDialogFragment;
import com.raltalor.purple.android.ui.splash.SplashDialogInjector;
import com.raltalor.purple.android.ui.splash.SplashFragment;
import com.raltalor.purple.android.ui.splash.SplashFragmentInjector;
import com.raltalor.purple.android.ui.web.AppJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.AppJavaScriptInterfaceFactoryImpl;
import com.raltalor.purple.android.ui.web.BookmarksJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.BookmarksJavaScriptInterfaceFactoryImpl;
import com.raltalor.purple.android.ui.web.ConsentJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.ConsentJavaScriptInterfaceFactoryImpl;
import com.raltalor.purple.android.ui.web.DeviceJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.DeviceJavaScriptInterfaceFactoryImpl;
import com.raltalor.purple.android.ui.web.DownloadJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.DownloadJavaScriptInterfaceFactoryImpl;
import com.raltalor.purple.android.ui.web.EntitlementJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.EntitlementJavaScriptInterfaceFactoryImpl;
import com.raltalor.purple.android.ui.web.IssuePagerJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.IssuePagerJavaScriptInterfaceFactoryImpl;
import com.raltalor.purple.android.ui.web.JavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.JavaScriptInterfaceFactoryFactory;
import com.raltalor.purple.android.ui.web.KioskJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.KioskJavaScriptInterfaceFactoryImpl;
import com.raltalor.purple.android.ui.web.LifecycleJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.LifecycleJavaScriptInterfaceFactoryImpl;
import com.raltalor.purple.android.ui.web.MediaJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.MediaJavaScriptInterfaceFactoryImpl;
import com.raltalor.purple.android.ui.web.PurchaseJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.PurchaseJavaScriptInterfaceFactoryImpl;
import com.raltalor.purple.android.ui.web.TrackingJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.TrackingJavaScriptInterfaceFactoryImpl;
import com.raltalor.purple.android.ui.web.UtilityJavaScriptInterfaceFactory;
import com.raltalor.purple.android.ui.web.UtilityJavaScriptInterfaceFactoryImpl;
import com.raltalor.purple.android.ui.web.WebFragment;
import com.raltalor.purple.android.ui.web.WebFragmentInjector;
import com.raltalor.purple.android.ui.web.app.AppJavaScriptInterfaceCreator;
import com.raltalor.purple.android.ui.web.media.MediaJavaScriptInterfaceCreator;
import com.raltalor.purple.storytellingengine.android.StorytellingEngine;

import accounts.AccountService;
import account.AccountServiceImplFactory;
import account.AccountSettings;
import account.AccountSettingsFactory;

import billing.BillingConnection;

import bookmarkbridge.BookmarksJavaScriptInterfaceCreator;

import cmp.ConsentManagementPlatformFactoryFactory;
import cmp.PrivacyManagerDialogFragmentInjector;

import consentbridge.ConsentJavaScriptInterfaceCreator;

import content.ContentDownloader;
import content.ContentDownloaderImplFactory;
import content.PurpleContentProvider;
import content.ContentUrlResolver;
import content.DownloadableIssueService;
import content.StorageLocationManager;

import dispatchers.DispatcherProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import data.AccountServiceFactory;
import data.CatalogApiClientFactory;
import data.CatalogContentUrlResolver;
import data.CatalogContentUrlResolverFactory;
import data.CatalogDatabaseFactory;
import data.CatalogDownloadableIssueServiceFactory;
import data.CatalogSynchronizerFactory;
import data.CatalogUrlFactory;
import data.ContentAuthorizer;
import data.ContentAuthorizerFactory;
import data.ContentUrlResolverFactory;
import data.DataModule;
import data.DefaultContentAuthorizer;
import data.DefaultContentAuthorizerFactory;
import data.DefaultKioskManagerFactory;
import data.DownloadableIssueServiceFactory;
import data.EntitlementApiFactory;
import data.EntitlementInterceptorFactory;
import data.EntitlementManagerFactory;
import data.EntitlementRetrofitFactory;
import data.GraphQLCatalogRepositoryFactory;
import data.GraphQLCatalogSynchronizerFactory;
import data.IssueCleanupManager;
import data.IssueCleanupManagerFactory;
import data.IssueContentManagerFactory;
import data.KioskInterceptorFactory;
import data.KioskManager;
import data.KioskManagerFactory;
import data.KioskSettings;
import data.KioskSettingsFactory;
import data.PurpleIssueCleanupManagerFactory;
import data.PurpleIssueContentManagerFactory;
import data.PurpleKioskActionUrlHandlerFactory;
import data.PurpleKioskContextFactory;

import devicebridge.DeviceJavaScriptInterfaceCreator;

import deviceid.DeviceIdManager;
import deviceid.PurpleDeviceIdManagerFactory;

import downloadbridge.DownloadJavaScriptInterfaceCreator;

import endpoints.EndpointConfig;
import endpoints.EndpointConfigFactory;

import entitlementbridge.EntitlementJavaScriptInterfaceCreator;

import environment.EnvironmentInfo;
import environment.EnvironmentInfoImpl;
import environment.EnvironmentInfoImplFactory;

import graphql.CatalogApiClient;

import http.RequestHeaders;

import identity.AppIdentity;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kioskbridge.KioskJavaScriptInterfaceCreator;

import kotlinx.coroutines.CoroutineScope;

import lifecycle.AppLifecycleService;
import lifecycle.DefaultAppLifecycleServiceFactory;

import lifecyclebridge.LifecycleJavaScriptInterfaceCreator;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import onboarding.HtmlOnboardingFragmentInjector;
import onboarding.HtmlOnboardingFragmentViewModelFactory;
import onboarding.OnboardingManager;
import onboarding.OnboardingManagerFactory;

import org.simpleframework.xml.Serializer;

import pagerbridge.IssuePagerJavaScriptInterfaceCreator;

import platform.ConnectivityManagerFactory;
import platform.ContextFactory;
import platform.ResourcesFactory;
import platform.SharedPreferencesFactory;

import preferences.PreferencesStore;

import context.PurplePresenterContext;
import context.PurplePresenterContextFactory;

import presentation.PresenterContext;
import presentation.PresenterManager;

import properties.AppProperties;
import properties.DeviceProperties;

import purchasebridge.PurchaseJavaScriptInterfaceCreator;

import purchases.BillingConnectionFactory;
import purchases.CatalogPurchasesManagerFactory;
import purchases.CatalogSubscriptionCodesManagerFactory;
import purchases.PurchasesManager;
import purchases.PurchasesManagerFactory;
import purchases.SubscriptionCodesManager;
import purchases.SubscriptionCodesManagerFactory;

import firebase.ApplicationDependencies;
import push.FcmIntentServiceInjector;
import push.PushApi;

import rating.RatingManagerFactory;

import resources.AppResourcesManager;
import resources.PurpleAppResourcesManagerFactory;

import retrofit2.Retrofit;

import sharing.MultiPageShareDialogFragmentInjector;
import sharing.SharingManager;

import status.AppStatusApi;
import status.AppStatusCheckerFactory;

import storytelling.ContentDownloaderFactory;
import storytelling.ContentFileResolverFactory;
import app.storytelling.ContentLoaderComponent;
import storytelling.ContentLoaderFragmentInjector;
import storytelling.ContentLoaderFragmentViewModelFactory;
import storytelling.ContentLoaderModule;
import storytelling.ContentPresenterFactory;
import storytelling.ContentResourceResolverFactory;
import storytelling.IssueIdFactory;
import storytelling.IssuePagerFragmentInjector;
import storytelling.IssuePagerFragmentViewModelFactory;
import storytelling.IssuePagerModule;
import app.storytelling.MultiIssueContentPresenterComponent;
import storytelling.MultiIssueContentPresenterFragmentInjector;
import storytelling.MultiIssueContentPresenterFragmentViewModelFactory;
import app.storytelling.PresenterModule;
import storytelling.PageIdFactory;
import storytelling.PresenterContextFactory;
import storytelling.PresenterModeFactory;
import storytelling.PresenterStorytellingFragmentInjector;
import storytelling.PresenterUiState;
import storytelling.PresenterUiStateFactory;
import storytelling.PublicationIdFactory;
import app.storytelling.StorytellingComponent;
import app.storytelling.StorytellingContentSource;
import storytelling.StorytellingContentSourceFactory;
import storytelling.StorytellingEngineFactory;
import storytelling.ViewModelFactory;

import storytellingresources.ContentResourceResolver;

import trackingbridge.TrackingJavaScriptInterfaceCreator;

import update.AppUpdateChecker;

import utilitybridge.UtilityJavaScriptInterfaceCreator;

/**
 * Entry point of the graph: the constructor is private, so builder() is the only way in, and
 * everything else lives in private nested classes that reach each other's private fields through
 * the shared enclosing class.
 */
public final class DaggerPurpleComponent {
    private DaggerPurpleComponent() {}

    /**
     * Each call returns a fresh builder, and each build() on it creates an independent root graph,
     * so two components built this way share no singletons, not even the OkHttp client or the
     * tracking manager.
     */
    public static AppComponent.AppComponentFactory builder() {
        return new AppComponentBuilder();
    }

    /**
     * Collects the two external inputs of the root graph; the setters return this so calls can be
     * chained, and nothing is created until build() runs.
     */
    private static final class AppComponentBuilder implements AppComponent.AppComponentFactory {
        private Application application;
        private ApplicationDependencies applicationDependencies;

        @Override
        public AppComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class when a
            // setter was never called; both inputs are checked before any module or provider is
            // created, so a failed build leaves nothing half-initialized.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(applicationDependencies, ApplicationDependencies.class);
            // The modules are created here with their no-argument constructors, so callers cannot
            // supply their own module instances, and every build() call gets new module objects
            // along with a new AppComponentImpl and its own set of singletons.
            return new AppComponentImpl(new PurplePurchaseModule(), new DataModule(), new CatalogModule(),
                    new AppModule(), application, applicationDependencies);
        }

        @Override
        public AppComponentBuilder application(Application application) {
            // checkNotNull rejects a null argument at once with a NullPointerException, so a later
            // IllegalStateException from build() can only mean the setter was skipped, not that
            // null was passed.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponentBuilder applicationDependencies(ApplicationDependencies applicationDependencies) {
            // Same null rule as application(); the value is only stored here and later wrapped in
            // an InstanceFactory, so the component hands out exactly the object given.
            this.applicationDependencies = Preconditions.checkNotNull(applicationDependencies);
            return this;
        }
    }

    /**
     * Root component: owns every app-wide provider, and the child components read these private
     * fields directly (for example appComponent.trackingManagerProvider), so renaming or removing
     * a field here also breaks the children below.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * None of the provider fields is set at declaration; all are assigned in initialize or
         * initialize2. A field read before its assignment is still null, and a factory that
         * captured it would hold null for good, so the order of assignments in those methods
         * matters.
         */
        private Provider<Retrofit> entitlementRetrofitProvider;
        private Provider<SharedPreferences> bookmarkPreferencesProvider;
        private Provider<EntitlementApi> entitlementApiProvider;
        private Provider<ReadingProgressStore> readingProgressStoreProvider;
        private Provider<TrackingManager> trackingManagerProvider;
        private Provider<DefaultKioskManager> defaultKioskManagerProvider;
        private Provider<PurpleUserManager> purpleUserManagerProvider;
        private Provider<KioskManager> kioskManagerProvider;
        private Provider<UserManager> userManagerProvider;
        private Provider<BookmarkDatabase> bookmarkDatabaseProvider;
        private Provider<AppResourcesManager> appResourcesManagerProvider;
        private Provider<PurpleBookmarkManager> purpleBookmarkManagerProvider;
        private Provider<AppIdentity> appIdentityProvider;
        private Provider<BookmarkManager> bookmarkManagerProvider;
        private Provider<ActionUrlMapper> actionUrlMapperProvider;
        private Provider<PurpleIssueCleanupManager> purpleIssueCleanupManagerProvider;
        private Provider<CoroutineScope> coroutineScopeProvider;
        private Provider<IssueCleanupManager> issueCleanupManagerProvider;
        private Provider<ActionUrlManager> actionUrlManagerProvider;
        private Provider<GraphQLCatalogSynchronizer> graphQLCatalogSynchronizerProvider;
        private Provider<PurpleEntitlementManager> purpleEntitlementManagerProvider;
        private Provider<CatalogSynchronizer> catalogSynchronizerProvider;
        private Provider<EntitlementManager> entitlementManagerProvider;
        /**
         * Unlike its neighbours this holds the creator object itself rather than a Provider; it is
         * built once in initialize and wrapped by the assisted-factory provider stored in the next
         * field.
         */
        private CatalogSynchronizationWorkerFactory catalogSynchronizationWorkerCreator;
        private Provider<Interceptor> entitlementInterceptorProvider;
        /**
         * Typed as Provider<Object> because of how the assisted factory is declared; it is cast to
         * a raw Provider when it is put into the worker factory map in initialize.
         */
        private Provider<Object> catalogSynchronizationWorkerFactoryProvider;
        private Provider<Interceptor> kioskInterceptorProvider;
        /**
         * Maps a ListenableWorker class to the provider of its assisted factory; the factory
         * behind daggerWorkerFactoryProvider looks up workers in this map.
         */
        private Provider<Map<Class<? extends ListenableWorker>, Provider<WorkerAssistedFactory<?>>>> workerFactoriesProvider;
        private Provider<Set<Interceptor>> interceptorsProvider;
        private Provider<DaggerWorkerFactory> daggerWorkerFactoryProvider;
        private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
        private Provider<DeviceProperties> devicePropertiesProvider;
        private Provider<PurpleAppResourcesManager> purpleAppResourcesManagerProvider;
        private Provider<KioskSettings> kioskSettingsProvider;
        private Provider<ApplicationDependencies> applicationDependenciesProvider;
        private Provider<PurpleKioskContext> purpleKioskContextProvider;
        private Provider<Retrofit> appRetrofitProvider;
        private Provider<KioskContext> kioskContextProvider;
        private Provider<PushApi> pushApiProvider;
        private Provider<PresenterManager> presenterRegistryProvider;
        private Provider<PurplePushManager> purplePushManagerProvider;
        private Provider<PurpleKioskActionUrlHandler> purpleKioskActionUrlHandlerProvider;
        private Provider<PushManager> pushManagerProvider;
        private Provider<PurplePushListener> purplePushListenerProvider;
        private Provider<AppSettings> appSettingsProvider;
        private Provider<RatingManager> ratingManagerProvider;
        private Provider<PurpleDynamicConfigManager> purpleDynamicConfigManagerProvider;
        private Provider<PluginManager> pluginManagerProvider;
        private Provider<DynamicConfigProvider> dynamicConfigManagerProvider;
        private Provider<AndroidInstallReferrerService> androidInstallReferrerServiceProvider;
        private Provider<ConsentManagementPlatformFactory> consentManagementPlatformFactoryProvider;
        private Provider<InstallReferrerService> installReferrerServiceProvider;
        private Provider<ConsentManagementPlatform> consentManagementPlatformProvider;
        private Provider<WebViewLifecycleManager> webViewLifecycleManagerProvider;
        private Provider<DefaultAppLifecycleService> defaultAppLifecycleServiceProvider;
        private Provider<AppStatusChecker> appStatusCheckerProvider;
        private Provider<AppLifecycleService> appLifecycleServiceProvider;
        private Provider<AppUpdateChecker> appUpdateCheckerProvider;
        private Provider<DispatcherProvider> dispatchersProvider;
        private Provider<AppStatusApi> appStatusApiProvider;
        private Provider<FeedbackEmailHelper> feedbackEmailHelperProvider;
        private Provider<AppInitializationManager> appInitializationManagerProvider;
        private Provider<AppStatusManager> appStatusManagerProvider;
        private Provider<OnboardingManager> onboardingManagerProvider;
        private Provider<Application> applicationProvider;
        private Provider<HttpUrl> catalogUrlProvider;
        private Provider<Serializer> serializerProvider;
        private Provider<PreferencesStore> preferencesStoreProvider;
        private Provider<GraphQLCatalogRepository> graphQLCatalogRepositoryProvider;
        private Provider<PurpleAppMenuManager> purpleAppMenuManagerProvider;
        private Provider<EnvironmentInfoImpl> environmentInfoImplProvider;
        private Provider<CatalogSubscriptionCodesManager> catalogSubscriptionCodesManagerProvider;
        private Provider<MenuManager> appMenuManagerProvider;
        private Provider<EnvironmentInfo> environmentInfoProvider;
        private Provider<SubscriptionCodesManager> subscriptionCodesManagerProvider;
        private Provider<PresenterUiState> presenterUiStateProvider;
        private Provider<AppConfig> appConfigProvider;
        private Provider<AccountSettings> accountSettingsProvider;
        private Provider<SharingManager> shareManagerProvider;
        private Provider<AppBuildInfo> appBuildInfoProvider;
        private Provider<AccountServiceImpl> accountServiceImplProvider;
        private Provider<Resources> resourcesProvider;
        private Provider<AccountService> accountServiceProvider;
        private Provider<Context> contextProvider;
        private Provider<CatalogApiClient> catalogApiClientProvider;
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<CatalogDatabase> catalogDatabaseProvider;
        private Provider<AppProperties> appPropertiesProvider;
        private Provider<StorageLocationManager> storageLocationManagerProvider;
        private Provider<ConfigurationManager> configValuesProvider;
        private Provider<CatalogDownloadableIssueService> catalogDownloadableIssueServiceProvider;
        private Provider<PurpleDeviceIdManager> purpleDeviceIdManagerProvider;
        private Provider<DownloadableIssueService> downloadableIssueServiceProvider;
        private Provider<DeviceIdManager> deviceIdManagerProvider;
        private Provider<DefaultContentAuthorizer> defaultContentAuthorizerProvider;
        private Provider<RequestHeaders> requestHeadersProvider;
        private Provider<ContentAuthorizer> contentAuthorizerProvider;
        private Provider<ConnectivityManager> connectivityManagerProvider;
        private Provider<CatalogContentUrlResolver> catalogContentUrlResolverProvider;
        private Provider<ConnectivityMonitor> connectivityMonitorProvider;
        private Provider<ContentUrlResolver> contentUrlResolverProvider;
        private Provider<Interceptor> requestHeadersInterceptorProvider;
        private Provider<PurpleIssueContentManager> purpleIssueContentManagerProvider;
        private Provider<Interceptor> appInterceptorProvider;
        private Provider<IssueContentManager> issueContentManagerProvider;
        private Provider<EndpointConfig> endpointConfigProvider;
        private Provider<BillingConnection> billingConnectionProvider;
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<CatalogPurchasesManager> catalogPurchasesManagerProvider;
        private Provider<HttpUrl> baseUrlProvider;
        private Provider<PurchasesManager> purchasesManagerProvider;
        /**
         * Self-reference passed to child component builders, so every child holds this same root
         * and all of them resolve app-wide providers against one graph.
         */
        private final AppComponentImpl appComponent = this;
        /**
         * Kept as a plain field besides applicationDependenciesProvider because injectMainActivity
         * hands the object over directly rather than through a provider.
         */
        private final ApplicationDependencies applicationDependencies;
        /**
         * Created once per root component with new, outside any provider, so every
         * HtmlOnboardingFragment injected through this graph receives this same instance.
         */
        private final metadata.MetadataManager metadataManager = new metadata.MetadataManager();
        /**
         * Used by storageLocationManager(), which calls the static provide method with the raw
         * Application instead of going through applicationProvider.
         */
        private final Application application;

        /**
         * The final fields are assigned first so that the initialize methods can use them;
         * initialize2 must run after initialize because it reads providers assigned there, such as
         * appPropertiesProvider, kioskContextProvider and appStatusManagerProvider, and swapping
         * the two calls would capture nulls.
         */
        private AppComponentImpl(PurplePurchaseModule purchaseModule, DataModule dataModule, CatalogModule catalogModule,
                AppModule coroutinesModule, Application application,
                ApplicationDependencies applicationDependencies) {
            this.applicationDependencies = applicationDependencies;
            this.application = application;
            initialize(purchaseModule, dataModule, catalogModule, coroutinesModule, application, applicationDependencies);
            initialize2(purchaseModule, dataModule, catalogModule, coroutinesModule, application, applicationDependencies);
        }

        /**
         * Calls the static provide method on every call instead of using
         * storageLocationManagerProvider; nothing is memoized here, so each injection site gets
         * whatever provideStorageLocationManager returns for that call.
         */
        private StorageLocationManager storageLocationManager() {
            return StorageLocationManagerFactory.provideStorageLocationManager(application);
        }

        /**
         * Builds the first and larger half of the root providers. Most lines assign a field inside
         * the argument list of the next factory; Java evaluates that assignment before calling
         * create, so the field and the captured argument are always the same provider object.
         */
        private void initialize(PurplePurchaseModule purchaseModule, DataModule dataModule, CatalogModule catalogModule,
                AppModule coroutinesModule, Application application,
                ApplicationDependencies applicationDependencies) {
            // dispatchersProvider is assigned inside the argument and becomes the memoized
            // dispatcher source that many later factories capture, so it has to be created this
            // early.
            appInitializationManagerProvider = DoubleCheck.provider(AppInitializationManagerFactory.create(
                    dispatchersProvider = DoubleCheck.provider(DispatcherProviderFactory.create(coroutinesModule))));
            // applicationProvider is first assigned here; InstanceFactory returns the same
            // Application on every get(), and nearly every later factory captures it, so nothing
            // that needs the Application may be created above this line.
            preferencesStoreProvider = DoubleCheck.provider(PreferencesStoreFactory.create(
                    applicationProvider = InstanceFactory.create(application)));
            // The cast relies on EnvironmentInfoFactory.create returning that concrete type; the
            // local keeps it so it can be passed to AppConfigFactory. environmentInfoProvider
            // itself is not wrapped in DoubleCheck, so each get() re-runs the factory over the
            // memoized EnvironmentInfoImpl.
            EnvironmentInfoFactory environmentInfoFactory = (EnvironmentInfoFactory) (environmentInfoProvider = EnvironmentInfoFactory.create(
                    environmentInfoImplProvider = DoubleCheck.provider(EnvironmentInfoImplFactory.create())));
            appConfigProvider = DoubleCheck.provider(AppConfigFactory.create(applicationProvider, preferencesStoreProvider,
                    environmentInfoFactory));
            appBuildInfoProvider = DoubleCheck.provider(AppBuildInfoFactory.create(applicationProvider));
            // Not memoized: each get() asks the factory again for the Resources of the captured
            // Application.
            resourcesProvider = ResourcesFactory.create(applicationProvider);
            // contextProvider is derived from the Application, and sharedPreferencesProvider from
            // that context; neither is memoized, and the local keeps the concrete factory type for
            // AppPropertiesFactory.
            SharedPreferencesFactory sharedPreferencesFactory = (SharedPreferencesFactory) (sharedPreferencesProvider = SharedPreferencesFactory.create(
                    contextProvider = ContextFactory.create(applicationProvider)));
            // AppProperties is memoized and is one of the most widely captured providers, feeding
            // the device id, user, entitlement, push, account and kiosk factories, so it must
            // exist before any of them.
            this.appPropertiesProvider = DoubleCheck.provider(AppPropertiesFactory.create(resourcesProvider,
                    sharedPreferencesFactory));
            // An unmemoized view over the memoized AppConfig; each get() re-runs
            // ConfigValuesFactory, but the AppConfig beneath it is built only once.
            configValuesProvider = ConfigValuesFactory.create(appConfigProvider);
            // The interface-typed deviceIdManagerProvider is an unmemoized wrapper around the
            // memoized PurpleDeviceIdManager, which itself needs the Application, app properties
            // and environment info built above.
            DeviceIdManagerFactory deviceIdManagerFactory = (DeviceIdManagerFactory) (deviceIdManagerProvider = DeviceIdManagerFactory.create(
                    purpleDeviceIdManagerProvider = DoubleCheck.provider(PurpleDeviceIdManagerFactory.create(
                            applicationProvider, this.appPropertiesProvider, environmentInfoProvider))));
            // Request headers depend on the device id manager, which is why the device id chain is
            // built first; these headers later feed the header interceptor, the entitlement
            // manager, the resources manager and the content authorizer.
            requestHeadersProvider = DoubleCheck.provider(RequestHeadersFactory.create(applicationProvider, appConfigProvider,
                    deviceIdManagerFactory));
            // connectivityManagerProvider is assigned inside the argument and is not memoized; the
            // ConnectivityMonitor over it is memoized and shared by the network, kiosk, billing
            // and JavaScript bridge code.
            connectivityMonitorProvider = DoubleCheck.provider(ConnectivityMonitorFactory.create(
                    connectivityManagerProvider = ConnectivityManagerFactory.create(contextProvider), applicationProvider));
            requestHeadersInterceptorProvider = DoubleCheck.provider(RequestHeadersInterceptorFactory.create(
                    requestHeadersProvider));
            appInterceptorProvider = DoubleCheck.provider(AppInterceptorFactory.create(applicationProvider));
            // EndpointConfig is built from configValuesProvider, so it is derived from the same
            // memoized AppConfig as the base URL below.
            endpointConfigProvider = DoubleCheck.provider(EndpointConfigFactory.create(applicationProvider,
                    configValuesProvider));
            // Delegate factories break dependency cycles; their targets are set further below.
            okHttpClientProvider = new DelegateFactory<>();
            // A raw alias of the memoized base URL provider, used only as an argument for the
            // entitlement Retrofit factory.
            Provider baseUrl = baseUrlProvider = DoubleCheck.provider(BaseUrlFactory.create(appConfigProvider));
            // The entitlement Retrofit captures okHttpClientProvider while that is still an empty
            // DelegateFactory. This works because nothing calls get() on it during wiring; a get()
            // before the setDelegate call below would throw IllegalStateException.
            entitlementApiProvider = DoubleCheck.provider(EntitlementApiFactory.create(
                    entitlementRetrofitProvider = DoubleCheck.provider(EntitlementRetrofitFactory.create(okHttpClientProvider,
                            baseUrl))));
            // Placeholder for the tracking manager: PurpleEntitlementManager and several catalog
            // managers capture it before the real binding, which needs consent and push managers
            // that are themselves built over the not-yet-finished HTTP client.
            trackingManagerProvider = new DelegateFactory<>();
            // The interface-typed user manager is an unmemoized wrapper over the memoized
            // PurpleUserManager, which only needs app properties.
            userManagerProvider = UserManagerFactory.create(purpleUserManagerProvider = DoubleCheck.provider(
                    PurpleUserManagerFactory.create(this.appPropertiesProvider)));
            // Placeholder for the resources manager: ActionUrlMapper needs it right away, but
            // PurpleAppResourcesManager needs the OkHttp client, whose interceptors reach the
            // action URL manager through the entitlement manager, so the real binding can only be
            // set once the client exists.
            appResourcesManagerProvider = new DelegateFactory<>();
            Provider appIdentity = appIdentityProvider = DoubleCheck.provider(AppIdentityFactory.create(appConfigProvider));
            actionUrlMapperProvider = DoubleCheck.provider(ActionUrlMapperFactory.create(appResourcesManagerProvider,
                    appIdentity, dispatchersProvider));
            // The shared CoroutineScope comes from the module passed as coroutinesModule, the same
            // module that supplies the dispatchers; one memoized scope is handed to action URLs,
            // tracking, the repository, plugins and JavaScript bridges.
            Provider coroutineScope = coroutineScopeProvider = DoubleCheck.provider(CoroutineScopeFactory.create(
                    coroutinesModule));
            Provider actionUrlManager = actionUrlManagerProvider = DoubleCheck.provider(ActionUrlManagerFactory.create(
                    applicationProvider, actionUrlMapperProvider, coroutineScope));
            // Interceptor, interface-typed manager and PurpleEntitlementManager are built in one
            // nested expression. The concrete manager needs entitlementRetrofit, which is built
            // over the OkHttp client that will contain this very interceptor; the
            // okHttpClientProvider placeholder is what closes that loop.
            entitlementInterceptorProvider = DoubleCheck.provider(EntitlementInterceptorFactory.create(
                    entitlementManagerProvider = DoubleCheck.provider(EntitlementManagerFactory.create(
                            purpleEntitlementManagerProvider = DoubleCheck.provider(PurpleEntitlementManagerFactory.create(
                                    endpointConfigProvider, this.appPropertiesProvider, entitlementRetrofitProvider,
                                    entitlementApiProvider, trackingManagerProvider, userManagerProvider,
                                    environmentInfoProvider, requestHeadersProvider, actionUrlManager))))));
            // The kiosk interceptor only needs the Application and is the last of the four
            // interceptors collected into the set below.
            kioskInterceptorProvider = DoubleCheck.provider(KioskInterceptorFactory.create(applicationProvider));
            // The builder is sized for four individual providers and no collection providers;
            // adding an interceptor means another addProvider call and raising the first count.
            // The set is not memoized, so each get() collects the values from the four memoized
            // interceptor providers again.
            interceptorsProvider = SetFactory.<Interceptor>builder(4, 0).addProvider(requestHeadersInterceptorProvider)
                    .addProvider(appInterceptorProvider).addProvider(entitlementInterceptorProvider)
                    .addProvider(kioskInterceptorProvider).build();
            // The logging interceptor is built from AppConfig and passed to the client factory
            // separately, so it is not part of the interceptor set.
            Provider httpLoggingInterceptor = httpLoggingInterceptorProvider = DoubleCheck.provider(
                    HttpLoggingInterceptorFactory.create(appConfigProvider));
            // Fills the HTTP client placeholder; DelegateFactory throws IllegalStateException if
            // setDelegate is called twice on the same placeholder. From here on every captured
            // okHttpClientProvider resolves to one memoized client.
            DelegateFactory.setDelegate(okHttpClientProvider, DoubleCheck.provider(OkHttpClientFactory.create(
                    appConfigProvider, interceptorsProvider, httpLoggingInterceptor)));
            // The resources manager captures okHttpClientProvider, which now has its delegate, and
            // the connectivity monitor and request headers built above.
            Provider purpleAppResourcesManager = purpleAppResourcesManagerProvider = DoubleCheck.provider(
                    PurpleAppResourcesManagerFactory.create(applicationProvider, appBuildInfoProvider,
                            this.appPropertiesProvider, configValuesProvider, requestHeadersProvider,
                            connectivityMonitorProvider, okHttpClientProvider, dispatchersProvider));
            // Fills the resources placeholder that ActionUrlMapper captured earlier, with a
            // memoized interface-typed wrapper around the concrete manager just created.
            DelegateFactory.setDelegate(appResourcesManagerProvider, DoubleCheck.provider(AppResourcesManagerFactory.create(
                    purpleAppResourcesManager)));
            applicationDependenciesProvider = InstanceFactory.create(applicationDependencies);
            // A second Retrofit, separate from the entitlement one, built over the same OkHttp
            // client and the same base URL; both PushApi here and AppStatusApi below are created
            // from it.
            Provider pushApi = pushApiProvider = DoubleCheck.provider(PushApiFactory.create(
                    appRetrofitProvider = DoubleCheck.provider(AppRetrofitFactory.create(okHttpClientProvider,
                            baseUrlProvider))));
            // The interface-typed push manager is a memoized wrapper over the memoized
            // PurplePushManager, which needs ApplicationDependencies, AppConfig, the push API, app
            // properties and environment info.
            pushManagerProvider = DoubleCheck.provider(PushManagerFactory.create(
                    purplePushManagerProvider = DoubleCheck.provider(PurplePushManagerFactory.create(applicationProvider,
                            applicationDependenciesProvider, appConfigProvider, pushApi, this.appPropertiesProvider,
                            environmentInfoProvider, dispatchersProvider))));
            // Not memoized: each get() re-runs AppSettingsFactory over the memoized
            // PreferencesStore.
            appSettingsProvider = AppSettingsFactory.create(preferencesStoreProvider);
            // The dynamic config manager reads through the concrete PurpleAppResourcesManager, so
            // it has to follow the resources binding above.
            Provider dynamicConfigManager = dynamicConfigManagerProvider = DoubleCheck.provider(
                    DynamicConfigManagerFactory.create(purpleDynamicConfigManagerProvider = DoubleCheck.provider(
                            PurpleDynamicConfigManagerFactory.create(applicationProvider, purpleAppResourcesManagerProvider,
                                    dispatchersProvider))));
            // Builds the consent platform factory and the platform instance in one expression; the
            // factory provider is kept in its own field because MainActivity and SettingsFragment
            // are injected with the factory itself, not the instance.
            Provider consentManagementPlatform = consentManagementPlatformProvider = DoubleCheck.provider(
                    ConsentManagementPlatformInstanceFactory.create(consentManagementPlatformFactoryProvider = DoubleCheck.provider(
                            ConsentManagementPlatformFactoryFactory.create(applicationProvider, appSettingsProvider,
                                    dynamicConfigManager))));
            // Fills the tracking placeholder. This must come after the consent platform and push
            // manager, which it captures; before this call any get() on trackingManagerProvider
            // would throw IllegalStateException.
            DelegateFactory.setDelegate(trackingManagerProvider, DoubleCheck.provider(TrackingManagerFactory.create(
                    applicationProvider, appResourcesManagerProvider, appConfigProvider, actionUrlManagerProvider,
                    deviceIdManagerProvider, pushManagerProvider, appIdentityProvider, consentManagementPlatform,
                    dispatchersProvider, coroutineScopeProvider)));
            // The interface-typed lifecycle service is an unmemoized wrapper over the memoized
            // default service, which depends on tracking and so follows the tracking binding.
            appLifecycleServiceProvider = AppLifecycleServiceFactory.create(
                    defaultAppLifecycleServiceProvider = DoubleCheck.provider(DefaultAppLifecycleServiceFactory.create(
                            applicationProvider, trackingManagerProvider)));
            Provider appStatusApi = appStatusApiProvider = DoubleCheck.provider(AppStatusApiFactory.create(
                    appRetrofitProvider));
            // The app status manager fetches through AppStatusApi and therefore through the shared
            // OkHttp client, and also watches connectivity.
            appStatusManagerProvider = DoubleCheck.provider(AppStatusManagerFactory.create(applicationProvider,
                    appConfigProvider, connectivityMonitorProvider, this.appPropertiesProvider, appStatusApi));
            // Not memoized: each get() derives the catalog URL from the catalog module and
            // EndpointConfig again.
            catalogUrlProvider = CatalogUrlFactory.create(catalogModule, endpointConfigProvider);
            // graphQLCatalogRepositoryProvider is first assigned here, as an empty DelegateFactory
            // created inside the argument; the account, issue service and URL resolver chains
            // below capture this placeholder before its real binding is set.
            subscriptionCodesManagerProvider = DoubleCheck.provider(SubscriptionCodesManagerFactory.create(purchaseModule,
                    catalogSubscriptionCodesManagerProvider = DoubleCheck.provider(CatalogSubscriptionCodesManagerFactory.create(
                            graphQLCatalogRepositoryProvider = new DelegateFactory<>(), this.appPropertiesProvider,
                            trackingManagerProvider))));
            // Account service, its concrete implementation and its settings are built in one
            // nested expression; the implementation captures the repository placeholder, so get()
            // on it would fail until the repository binding is set below.
            Provider accountService = accountServiceProvider = DoubleCheck.provider(AccountServiceFactory.create(
                    accountServiceImplProvider = DoubleCheck.provider(AccountServiceImplFactory.create(
                            accountSettingsProvider = DoubleCheck.provider(AccountSettingsFactory.create(
                                    this.appPropertiesProvider)), graphQLCatalogRepositoryProvider))));
            // The catalog API client depends on the subscription codes manager and account
            // service, both of which hold the repository placeholder, while the repository needs
            // this client: the cycle the placeholder exists to break.
            catalogApiClientProvider = DoubleCheck.provider(CatalogApiClientFactory.create(catalogModule,
                    applicationProvider, endpointConfigProvider, deviceIdManagerProvider, entitlementManagerProvider,
                    subscriptionCodesManagerProvider, accountService));
            catalogDatabaseProvider = DoubleCheck.provider(CatalogDatabaseFactory.create(catalogModule,
                    applicationProvider));
            // Not memoized; this is the provider that child components capture, while the direct
            // injection methods use storageLocationManager() instead.
            storageLocationManagerProvider = StorageLocationManagerFactory.create(applicationProvider);
            // The interface-typed downloadable issue service is a memoized wrapper over the
            // memoized catalog-based service, which reads through the repository placeholder.
            downloadableIssueServiceProvider = DoubleCheck.provider(DownloadableIssueServiceFactory.create(catalogModule,
                    catalogDownloadableIssueServiceProvider = DoubleCheck.provider(
                            CatalogDownloadableIssueServiceFactory.create(graphQLCatalogRepositoryProvider,
                                    dispatchersProvider))));
            // dataModule is passed to both the interface factory and the concrete factory; the
            // concrete authorizer combines subscription codes, request headers, entitlement and
            // account data.
            Provider contentAuthorizer = contentAuthorizerProvider = DoubleCheck.provider(ContentAuthorizerFactory.create(
                    dataModule, defaultContentAuthorizerProvider = DoubleCheck.provider(DefaultContentAuthorizerFactory.create(
                            dataModule, subscriptionCodesManagerProvider, requestHeadersProvider,
                            entitlementManagerProvider, accountServiceProvider))));
            // The content URL resolver uses the repository placeholder, EndpointConfig and the
            // authorizer built just above.
            Provider contentUrlResolver = contentUrlResolverProvider = DoubleCheck.provider(ContentUrlResolverFactory.create(
                    catalogModule, catalogContentUrlResolverProvider = DoubleCheck.provider(
                            CatalogContentUrlResolverFactory.create(graphQLCatalogRepositoryProvider, endpointConfigProvider,
                                    contentAuthorizer))));
            // The interface-typed issueContentManagerProvider is not memoized, while the concrete
            // PurpleIssueContentManager under it is; the local keeps the concrete factory type so
            // it can be passed to the repository factory.
            IssueContentManagerFactory issueContentManagerFactory = (IssueContentManagerFactory) (issueContentManagerProvider = IssueContentManagerFactory.create(
                    purpleIssueContentManagerProvider = DoubleCheck.provider(PurpleIssueContentManagerFactory.create(
                            storageLocationManagerProvider, entitlementManagerProvider, endpointConfigProvider,
                            appSettingsProvider, trackingManagerProvider, downloadableIssueServiceProvider,
                            connectivityMonitorProvider, contentUrlResolver, dispatchersProvider))));
            // Fills the repository placeholder now that the API client, database, entitlement
            // manager and issue content manager exist; from here on every earlier capture of
            // graphQLCatalogRepositoryProvider resolves to this one memoized repository.
            DelegateFactory.setDelegate(graphQLCatalogRepositoryProvider, DoubleCheck.provider(
                    GraphQLCatalogRepositoryFactory.create(catalogModule, applicationProvider, catalogUrlProvider,
                            catalogApiClientProvider, okHttpClientProvider, catalogDatabaseProvider,
                            entitlementManagerProvider, issueContentManagerFactory, coroutineScopeProvider)));
            // The billing connection is built from the purchase module and watches connectivity;
            // it is only captured by the catalog purchases manager below.
            Provider billingConnection = billingConnectionProvider = DoubleCheck.provider(BillingConnectionFactory.create(
                    purchaseModule, applicationProvider, connectivityMonitorProvider));
            // The interface-typed purchases manager is a memoized wrapper over the memoized
            // CatalogPurchasesManager, which needs the repository binding set above and the
            // billing connection.
            purchasesManagerProvider = DoubleCheck.provider(PurchasesManagerFactory.create(purchaseModule,
                    catalogPurchasesManagerProvider = DoubleCheck.provider(CatalogPurchasesManagerFactory.create(
                            purchaseModule, applicationProvider, endpointConfigProvider,
                            graphQLCatalogRepositoryProvider, billingConnection, this.appPropertiesProvider,
                            entitlementManagerProvider, trackingManagerProvider))));
            // Reading progress is stored in its own memoized SharedPreferences, separate from the
            // one behind sharedPreferencesProvider.
            Provider readingProgressStore = readingProgressStoreProvider = DoubleCheck.provider(
                    ReadingProgressStoreFactory.create(bookmarkPreferencesProvider = DoubleCheck.provider(
                            BookmarkPreferencesFactory.create(applicationProvider))));
            // The interface-typed kiosk manager is an unmemoized wrapper over the memoized
            // DefaultKioskManager, which pulls together account, purchases, subscription codes,
            // repository, lifecycle, content, entitlement, reading progress and tracking.
            kioskManagerProvider = KioskManagerFactory.create(defaultKioskManagerProvider = DoubleCheck.provider(
                    DefaultKioskManagerFactory.create(accountServiceProvider, purchasesManagerProvider,
                            subscriptionCodesManagerProvider, graphQLCatalogRepositoryProvider,
                            appLifecycleServiceProvider, applicationProvider, issueContentManagerProvider,
                            entitlementManagerProvider, readingProgressStore, downloadableIssueServiceProvider,
                            trackingManagerProvider, dispatchersProvider, this.appPropertiesProvider)));
            Provider bookmarkDatabase = bookmarkDatabaseProvider = DoubleCheck.provider(BookmarkDatabaseFactory.create(
                    applicationProvider));
            // The bookmark manager's concrete implementation is memoized and needs the bookmark
            // database built just above.
            Provider bookmarkManager = bookmarkManagerProvider = DoubleCheck.provider(BookmarkManagerFactory.create(
                    purpleBookmarkManagerProvider = DoubleCheck.provider(PurpleBookmarkManagerFactory.create(
                            applicationProvider, bookmarkDatabase, trackingManagerProvider, dispatchersProvider))));
            // The cleanup manager captures kioskManagerProvider and bookmarkManager, so it must
            // follow both; as with issue content, the interface-typed provider is unmemoized and
            // the local keeps the concrete factory type.
            IssueCleanupManagerFactory issueCleanupManagerFactory = (IssueCleanupManagerFactory) (issueCleanupManagerProvider = IssueCleanupManagerFactory.create(
                    purpleIssueCleanupManagerProvider = DoubleCheck.provider(PurpleIssueCleanupManagerFactory.create(
                            applicationProvider, issueContentManagerProvider, endpointConfigProvider,
                            appSettingsProvider, bookmarkManager, kioskManagerProvider,
                            downloadableIssueServiceProvider, dispatchersProvider, appLifecycleServiceProvider))));
            // Chain for background catalog sync: the GraphQL synchronizer is wrapped by the
            // interface-typed synchronizer, then by the worker creator, then by the
            // assisted-factory provider stored in catalogSynchronizationWorkerFactoryProvider.
            catalogSynchronizationWorkerFactoryProvider = CatalogSynchronizationWorkerAssistedFactory.create(
                    catalogSynchronizationWorkerCreator = CatalogSynchronizationWorkerFactory.create(
                            catalogSynchronizerProvider = DoubleCheck.provider(CatalogSynchronizerFactory.create(
                                    catalogModule, graphQLCatalogSynchronizerProvider = DoubleCheck.provider(
                                            GraphQLCatalogSynchronizerFactory.create(catalogModule, applicationProvider,
                                                    graphQLCatalogRepositoryProvider, purchasesManagerProvider,
                                                    kioskManagerProvider, issueContentManagerProvider,
                                                    issueCleanupManagerFactory, catalogDatabaseProvider,
                                                    this.appPropertiesProvider, bookmarkManagerProvider))))));
            // A one-entry map keyed by the worker class; the raw cast is needed because the
            // assisted-factory provider is typed Provider<Object>. Adding another worker means
            // raising the builder size and adding another put call.
            daggerWorkerFactoryProvider = WorkerFactoryProvider.create(workerFactoriesProvider = MapProviderFactory.<Class<? extends ListenableWorker>, WorkerAssistedFactory<?>>builder(1)
                    .put(CatalogSynchronizationWorker.class, (Provider) catalogSynchronizationWorkerFactoryProvider).build());
            devicePropertiesProvider = DoubleCheck.provider(DevicePropertiesFactory.create(applicationProvider,
                    this.appPropertiesProvider, deviceIdManagerProvider));
            Provider kioskSettings = kioskSettingsProvider = DoubleCheck.provider(KioskSettingsFactory.create(
                    applicationProvider));
            // The kiosk context captures the worker factory provider, the kiosk settings and the
            // cleanup manager, so it has to follow all three; the interface-typed provider is a
            // memoized wrapper around the concrete context.
            kioskContextProvider = DoubleCheck.provider(KioskContextFactory.create(
                    purpleKioskContextProvider = DoubleCheck.provider(PurpleKioskContextFactory.create(applicationProvider,
                            deviceIdManagerProvider, dispatchersProvider, daggerWorkerFactoryProvider,
                            devicePropertiesProvider, kioskManagerProvider, entitlementManagerProvider,
                            endpointConfigProvider, issueContentManagerProvider, kioskSettings,
                            issueCleanupManagerProvider))));
            // The presenter registry is memoized app-wide; PresenterComponentImpl looks up its
            // ContentPresenter through it by name.
            presenterRegistryProvider = DoubleCheck.provider(PresenterRegistryFactory.create(applicationProvider,
                    appConfigProvider));
            // The kiosk action URL handler is only created here, never passed to other factories;
            // injectPurpleApplication gets it eagerly.
            purpleKioskActionUrlHandlerProvider = DoubleCheck.provider(PurpleKioskActionUrlHandlerFactory.create(
                    endpointConfigProvider, kioskSettingsProvider, actionUrlManagerProvider, purchasesManagerProvider,
                    dispatchersProvider));
        }

        /**
         * Second half of the root wiring; every provider it reads, including
         * appPropertiesProvider, appStatusManagerProvider and kioskContextProvider, was assigned
         * in initialize.
         */
        private void initialize2(PurplePurchaseModule purchaseModule, DataModule dataModule, CatalogModule catalogModule,
                AppModule coroutinesModule, Application application,
                ApplicationDependencies applicationDependencies) {
            purplePushListenerProvider = DoubleCheck.provider(PurplePushListenerFactory.create(applicationProvider));
            // The rating manager captures the lifecycle service, so it relies on that binding
            // existing from initialize.
            ratingManagerProvider = DoubleCheck.provider(RatingManagerFactory.create(appPropertiesProvider,
                    appConfigProvider, appLifecycleServiceProvider));
            // The plugin manager combines consent, device id, config values, lifecycle,
            // dispatchers and the shared scope; it is later given to the Application, content
            // loader fragments and the presenter context.
            pluginManagerProvider = DoubleCheck.provider(PluginManagerFactory.create(applicationProvider,
                    consentManagementPlatformProvider, deviceIdManagerProvider, configValuesProvider,
                    appLifecycleServiceProvider, dispatchersProvider, coroutineScopeProvider));
            installReferrerServiceProvider = DoubleCheck.provider(InstallReferrerServiceFactory.create(
                    androidInstallReferrerServiceProvider = DoubleCheck.provider(
                            AndroidInstallReferrerServiceFactory.create(applicationProvider))));
            webViewLifecycleManagerProvider = DoubleCheck.provider(WebViewLifecycleManagerFactory.create(
                    applicationProvider, appLifecycleServiceProvider, dispatchersProvider));
            // The app status checker combines the status manager with the concrete resources
            // manager; activities and the splash fragment receive it.
            appStatusCheckerProvider = DoubleCheck.provider(AppStatusCheckerFactory.create(appStatusManagerProvider,
                    purpleAppResourcesManagerProvider));
            appUpdateCheckerProvider = DoubleCheck.provider(AppUpdateCheckerFactory.create(applicationProvider,
                    appConfigProvider));
            // The feedback helper captures the kiosk context and presenter registry, so it must
            // follow both.
            feedbackEmailHelperProvider = DoubleCheck.provider(FeedbackEmailHelperFactory.create(applicationProvider,
                    appResourcesManagerProvider, deviceIdManagerProvider, kioskContextProvider,
                    presenterRegistryProvider, trackingManagerProvider, appIdentityProvider));
            // Onboarding reads config values, the dynamic config manager and app properties; the
            // splash and onboarding fragments receive the same memoized instance.
            onboardingManagerProvider = DoubleCheck.provider(OnboardingManagerFactory.create(configValuesProvider,
                    dynamicConfigManagerProvider, appPropertiesProvider));
            Provider serializer = serializerProvider = DoubleCheck.provider(SerializerFactory.create());
            // The interface-typed menu manager is a memoized wrapper over the memoized concrete
            // manager, which needs the serializer created just above.
            appMenuManagerProvider = DoubleCheck.provider(AppMenuManagerFactory.create(
                    purpleAppMenuManagerProvider = DoubleCheck.provider(PurpleAppMenuManagerFactory.create(
                            applicationProvider, appResourcesManagerProvider, actionUrlManagerProvider,
                            userManagerProvider, serializer, appIdentityProvider, dispatchersProvider))));
            // Memoized at the root, so every multi-issue, content loader and issue pager fragment
            // injected through any child component gets this same UI state object.
            presenterUiStateProvider = DoubleCheck.provider(PresenterUiStateFactory.create());
            // The share manager reads config values and the kiosk manager; issue pager and share
            // dialog fragments receive the same instance.
            shareManagerProvider = DoubleCheck.provider(ShareManagerFactory.create(configValuesProvider,
                    kioskManagerProvider));
        }

        /**
         * Injects the concrete PurplePushManager, the same memoized object that
         * pushManagerProvider wraps.
         */
        private FcmIntentService injectFcmIntentService(FcmIntentService service) {
            FcmIntentServiceInjector.injectPushManager(service, purplePushManagerProvider.get());
            return service;
        }

        /**
         * Some members get a finished object through get(), others get the provider itself; the
         * latter leave creation to the Application, while each get() here builds that object and
         * everything it depends on right now, in the order written.
         */
        private PurpleApplication injectPurpleApplication(PurpleApplication application) {
            // The initialization manager is obtained first, building it and its dispatcher
            // provider before any other member.
            PurpleApplicationInjector.injectAppInitializationManager(application, appInitializationManagerProvider.get());
            PurpleApplicationInjector.injectAppConfig(application, appConfigProvider);
            PurpleApplicationInjector.injectAppLifecycleService(application, appLifecycleServiceProvider);
            PurpleApplicationInjector.injectPurpleAppResourcesManager(application, purpleAppResourcesManagerProvider);
            PurpleApplicationInjector.injectAppStatusManager(application, appStatusManagerProvider);
            PurpleApplicationInjector.injectDeviceIdManager(application, deviceIdManagerProvider);
            PurpleApplicationInjector.injectKioskContext(application, kioskContextProvider);
            PurpleApplicationInjector.injectEnvironmentInfo(application, environmentInfoProvider);
            PurpleApplicationInjector.injectPresenterRegistry(application, presenterRegistryProvider);
            PurpleApplicationInjector.injectPushManager(application, pushManagerProvider);
            PurpleApplicationInjector.injectTrackingManager(application, trackingManagerProvider);
            // This get() builds the kiosk action URL handler and, through the purchases manager,
            // the catalog repository and OkHttp client; it works only because every
            // DelegateFactory was given its delegate in initialize.
            PurpleApplicationInjector.injectKioskActionUrlHandler(application, purpleKioskActionUrlHandlerProvider.get());
            PurpleApplicationInjector.injectPushListener(application, purplePushListenerProvider.get());
            PurpleApplicationInjector.injectRatingManager(application, ratingManagerProvider.get());
            PurpleApplicationInjector.injectDynamicConfigManager(application, purpleDynamicConfigManagerProvider.get());
            PurpleApplicationInjector.injectPluginManager(application, pluginManagerProvider.get());
            PurpleApplicationInjector.injectInstallReferrerService(application, installReferrerServiceProvider.get());
            PurpleApplicationInjector.injectWebViewLifecycleManager(application, webViewLifecycleManagerProvider.get());
            return application;
        }

        /**
         * Builds the cleanup manager straight from the memoized concrete instance instead of going
         * through the unmemoized interface-typed provider.
         */
        private IssueCleanupManager issueCleanupManager() {
            return IssueCleanupManagerFactory.provideIssueCleanupManager(purpleIssueCleanupManagerProvider.get());
        }

        /**
         * Same pattern for environment info: the provide method is applied to the memoized
         * EnvironmentInfoImpl on each call.
         */
        private EnvironmentInfo environmentInfo() {
            return EnvironmentInfoFactory.provideEnvironmentInfo(environmentInfoImplProvider.get());
        }

        /**
         * Builds AppSettings from the memoized PreferencesStore on each call; injection sites that
         * call this get the result of a fresh provide call.
         */
        private AppSettings appSettings() {
            return AppSettingsFactory.provideAppSettings(preferencesStoreProvider.get());
        }

        @Override
        public DownloadableIssueService downloadableIssueService() {
            // Returns the memoized service, the same object captured by every factory that took
            // downloadableIssueServiceProvider.
            return downloadableIssueServiceProvider.get();
        }

        @Override
        public IssueContentManager issueContentManager() {
            // Bypasses the unmemoized issueContentManagerProvider and applies the provide method
            // to the memoized PurpleIssueContentManager directly.
            return IssueContentManagerFactory.provideIssueContentManager(purpleIssueContentManagerProvider.get());
        }

        @Override
        public ActivityComponent.ActivityComponentFactory activityComponentFactory() {
            // Each call returns a new builder tied to this root; each activity component built
            // from it gets its own per-activity handlers and JavaScript interface factory.
            return new ActivityComponentBuilder(appComponent);
        }

        @Override
        public void injectFcmService(FcmIntentService service) {
            injectFcmIntentService(service);
        }

        @Override
        public PurpleApplication injectApplication(PurpleApplication application) {
            return injectPurpleApplication(application);
        }
    }

    /**
     * Per-activity component: its DoubleCheck providers live as long as this object, so action URL
     * handlers and the JavaScript interface factory are shared within one activity but rebuilt for
     * the next, while app-wide objects come from appComponent.
     */
    private static final class ActivityComponentImpl implements ActivityComponent {
        private Provider<MainActivity> mainActivityProvider;
        private Provider<PurpleAppActionUrlHandler> purpleAppActionUrlHandlerProvider;
        private Provider<NavigationActionUrlHandler> navigationActionUrlHandlerProvider;
        private Provider<EntitlementActionUrlHandler> entitlementActionUrlHandlerProvider;
        private NavigationHelperCreator navigationHelperCreator;
        private Provider<NavigationHelperFactory> navigationHelperFactoryProvider;
        private Provider<HtmlOnboardingFragmentViewModel> htmlOnboardingFragmentViewModelProvider;
        private Provider<JavaScriptInterfaceFactory> javaScriptInterfaceFactoryProvider;
        private Provider<AppMenuFragmentViewModel> appMenuFragmentViewModelProvider;
        private EntitlementLoginViewModelCreator entitlementLoginViewModelCreator;
        private Provider<EntitlementLoginViewModelFactory> entitlementLoginViewModelFactoryProvider;
        private Provider<DeleteContentProgressDialogViewModel> deleteContentProgressDialogViewModelProvider;
        private Provider<MoveContentProgressDialogViewModel> moveContentProgressDialogViewModelProvider;
        private final ActivityComponentImpl activityComponent = this;
        private final AppComponentImpl appComponent;

        /**
         * Stores the root before calling initialize, because initialize reads many providers from
         * appComponent.
         */
        private ActivityComponentImpl(AppComponentImpl appComponent, MainActivity activity) {
            this.appComponent = appComponent;
            initialize(activity);
        }

        /**
         * Returns a new ViewModelFactory on each call, wrapping an unmemoized provider, so every
         * ViewModel it creates is a fresh instance.
         */
        private ViewModelFactory<DeleteContentProgressDialogViewModel> deleteContentProgressDialogViewModelFactory() {
            return new ViewModelFactory<>(deleteContentProgressDialogViewModelProvider);
        }

        private ViewModelFactory<HtmlOnboardingFragmentViewModel> htmlOnboardingFragmentViewModelFactory() {
            return new ViewModelFactory<>(htmlOnboardingFragmentViewModelProvider);
        }

        private ViewModelFactory<MoveContentProgressDialogViewModel> moveContentProgressDialogViewModelFactory() {
            return new ViewModelFactory<>(moveContentProgressDialogViewModelProvider);
        }

        /**
         * mainActivityProvider wraps the given activity with InstanceFactory, and the three action
         * URL handlers capture it, so each handler is bound to the activity this component was
         * built for.
         */
        private void initialize(MainActivity activity) {
            purpleAppActionUrlHandlerProvider = DoubleCheck.provider(PurpleAppActionUrlHandlerFactory.create(
                    mainActivityProvider = InstanceFactory.create(activity), appComponent.actionUrlManagerProvider,
                    appComponent.configValuesProvider, appComponent.feedbackEmailHelperProvider,
                    appComponent.dispatchersProvider));
            navigationActionUrlHandlerProvider = DoubleCheck.provider(NavigationActionUrlHandlerFactory.create(
                    mainActivityProvider, appComponent.actionUrlManagerProvider, appComponent.configValuesProvider,
                    appComponent.endpointConfigProvider, appComponent.downloadableIssueServiceProvider,
                    appComponent.trackingManagerProvider, appComponent.issueCleanupManagerProvider,
                    appComponent.dispatchersProvider));
            entitlementActionUrlHandlerProvider = DoubleCheck.provider(EntitlementActionUrlHandlerFactory.create(
                    mainActivityProvider, appComponent.actionUrlManagerProvider, appComponent.endpointConfigProvider,
                    appComponent.entitlementManagerProvider, appComponent.kioskManagerProvider,
                    appComponent.trackingManagerProvider, appComponent.requestHeadersProvider,
                    appComponent.dispatchersProvider));
            // navigationHelperCreator is kept as a plain field and wrapped by
            // NavigationHelperFactoryImpl; the resulting provider is not memoized here.
            navigationHelperFactoryProvider = NavigationHelperFactoryImpl.create(
                    navigationHelperCreator = NavigationHelperCreator.create());
            // Not memoized: each get() builds a new onboarding ViewModel over config values and
            // the onboarding manager.
            htmlOnboardingFragmentViewModelProvider = HtmlOnboardingFragmentViewModelFactory.create(
                    appComponent.configValuesProvider, appComponent.onboardingManagerProvider);
            // Memoized per activity, so the web, entitlement login, onboarding, content loader and
            // presenter storytelling fragments under one activity share this factory; it captures
            // only app-wide providers.
            javaScriptInterfaceFactoryProvider = DoubleCheck.provider(JavaScriptInterfaceFactoryFactory.create(
                    appComponent.accountServiceProvider, appComponent.actionUrlManagerProvider,
                    appComponent.appResourcesManagerProvider, appComponent.bookmarkManagerProvider,
                    appComponent.connectivityMonitorProvider, appComponent.consentManagementPlatformProvider,
                    appComponent.dispatchersProvider, appComponent.downloadableIssueServiceProvider,
                    appComponent.entitlementManagerProvider, appComponent.graphQLCatalogRepositoryProvider,
                    appComponent.issueCleanupManagerProvider, appComponent.issueContentManagerProvider,
                    appComponent.kioskContextProvider, appComponent.kioskManagerProvider,
                    appComponent.purchasesManagerProvider, appComponent.environmentInfoProvider,
                    appComponent.subscriptionCodesManagerProvider, appComponent.trackingManagerProvider,
                    appComponent.coroutineScopeProvider));
            appMenuFragmentViewModelProvider = AppMenuFragmentViewModelFactory.create(appComponent.appMenuManagerProvider);
            // The creator is kept as a plain field; the factory provider over it is not memoized,
            // so each get() in injectHtmlEntitlementLoginFragment may build a new factory.
            entitlementLoginViewModelFactoryProvider = EntitlementLoginViewModelFactoryImpl.create(
                    entitlementLoginViewModelCreator = EntitlementLoginViewModelCreator.create(
                            appComponent.endpointConfigProvider, appComponent.kioskManagerProvider,
                            appComponent.entitlementManagerProvider));
            // Not memoized: each get() builds a new delete-progress ViewModel over the kiosk
            // manager, storage location manager and downloadable issue service.
            deleteContentProgressDialogViewModelProvider = DeleteContentProgressDialogViewModelFactory.create(
                    appComponent.kioskManagerProvider, appComponent.storageLocationManagerProvider,
                    appComponent.downloadableIssueServiceProvider);
            moveContentProgressDialogViewModelProvider = MoveContentProgressDialogViewModelFactory.create(
                    appComponent.storageLocationManagerProvider, appComponent.downloadableIssueServiceProvider);
        }

        /**
         * The tracking manager is injected first through the shared fragment injector, then the
         * fragment's own members; all values are app-wide singletons.
         */
        private AppInfoFragment injectAppInfoFragment(AppInfoFragment fragment) {
            TrackingFragmentInjector.injectTrackingManager(fragment, appComponent.trackingManagerProvider.get());
            AppInfoFragmentInjector.injectKioskContext(fragment, appComponent.kioskContextProvider.get());
            AppInfoFragmentInjector.injectPresenterRegistry(fragment, appComponent.presenterRegistryProvider.get());
            AppInfoFragmentInjector.injectAppMenuManager(fragment, appComponent.appMenuManagerProvider.get());
            return fragment;
        }

        /**
         * The menu ViewModel factory is created anew for this fragment, so its ViewModels are not
         * shared with other fragments.
         */
        private AppMenuFragment injectAppMenuFragment(AppMenuFragment fragment) {
            TrackingFragmentInjector.injectTrackingManager(fragment, appComponent.trackingManagerProvider.get());
            AppMenuFragmentInjector.injectAppMenuManager(fragment, appComponent.appMenuManagerProvider.get());
            AppMenuFragmentInjector.injectPurpleAppResourcesManager(fragment,
                    appComponent.purpleAppResourcesManagerProvider.get());
            AppMenuFragmentInjector.injectActionUrlManager(fragment, appComponent.actionUrlManagerProvider.get());
            AppMenuFragmentInjector.injectViewModelFactory(fragment, appMenuFragmentViewModelFactory());
            return fragment;
        }

        private AppStatusErrorDialogFragment injectAppStatusErrorDialogFragment(AppStatusErrorDialogFragment fragment) {
            AppStatusErrorDialogFragmentInjector.injectAppInitializationManager(fragment,
                    appComponent.appInitializationManagerProvider.get());
            return fragment;
        }

        private SplashDialogFragment injectSplashDialog(SplashDialogFragment dialog) {
            SplashDialogInjector.injectAppStatusManager(dialog, appComponent.appStatusManagerProvider.get());
            SplashDialogInjector.injectAppConfig(dialog, appComponent.appConfigProvider.get());
            return dialog;
        }

        /**
         * issueContentManager() and appSettings() are called here rather than their provider
         * fields, so the values come from fresh provide calls over memoized inner objects.
         */
        private DefaultStorageMissingDialogFragment injectDefaultStorageMissingDialogFragment(
                DefaultStorageMissingDialogFragment fragment) {
            DefaultStorageMissingDialogFragmentInjector.injectActionUrlManager(fragment,
                    appComponent.actionUrlManagerProvider.get());
            DefaultStorageMissingDialogFragmentInjector.injectIssueContentManager(fragment,
                    appComponent.issueContentManager());
            DefaultStorageMissingDialogFragmentInjector.injectAppSettings(fragment, appComponent.appSettings());
            return fragment;
        }

        /**
         * storageLocationManager() runs its provide method for this injection only; the
         * downloadable issue service is the memoized app-wide one.
         */
        private DeleteContentPreference injectDeleteContentPreference(DeleteContentPreference preference) {
            DeleteContentPreferenceInjector.injectStorageLocationManager(preference, appComponent.storageLocationManager());
            DeleteContentPreferenceInjector.injectDownloadableIssueService(preference,
                    appComponent.downloadableIssueServiceProvider.get());
            return preference;
        }

        private DeleteContentProgressDialogFragment injectDeleteContentProgressDialogFragment(
                DeleteContentProgressDialogFragment fragment) {
            DeleteContentProgressDialogFragmentInjector.injectViewModelFactory(fragment,
                    deleteContentProgressDialogViewModelFactory());
            return fragment;
        }

        private ExternalStorageFoundDialogFragment injectExternalStorageFoundDialogFragment(
                ExternalStorageFoundDialogFragment fragment) {
            ExternalStorageFoundDialogFragmentInjector.injectActionUrlManager(fragment,
                    appComponent.actionUrlManagerProvider.get());
            ExternalStorageFoundDialogFragmentInjector.injectIssueContentManager(fragment,
                    appComponent.issueContentManager());
            ExternalStorageFoundDialogFragmentInjector.injectAppSettings(fragment, appComponent.appSettings());
            return fragment;
        }

        /**
         * Receives the concrete PurpleKioskContext rather than the interface-typed
         * kioskContextProvider that other fragments use, and a login ViewModel factory from the
         * unmemoized provider.
         */
        private HtmlEntitlementLoginFragment injectHtmlEntitlementLoginFragment(HtmlEntitlementLoginFragment fragment) {
            TrackingFragmentInjector.injectTrackingManager(fragment, appComponent.trackingManagerProvider.get());
            HtmlEntitlementLoginFragmentInjector.injectActionUrlManager(fragment,
                    appComponent.actionUrlManagerProvider.get());
            HtmlEntitlementLoginFragmentInjector.injectAppMenuManager(fragment, appComponent.appMenuManagerProvider.get());
            HtmlEntitlementLoginFragmentInjector.injectKioskContext(fragment,
                    appComponent.purpleKioskContextProvider.get());
            HtmlEntitlementLoginFragmentInjector.injectViewModelFactory(fragment,
                    entitlementLoginViewModelFactoryProvider.get());
            HtmlEntitlementLoginFragmentInjector.injectJavaScriptInterfaceFactory(fragment,
                    javaScriptInterfaceFactoryProvider.get());
            return fragment;
        }

        /**
         * Gets environmentInfo() from a fresh provide call, a new ViewModel factory, the
         * per-activity JavaScript interface factory and the root's single metadataManager.
         */
        private HtmlOnboardingFragment injectHtmlOnboardingFragment(HtmlOnboardingFragment fragment) {
            TrackingFragmentInjector.injectTrackingManager(fragment, appComponent.trackingManagerProvider.get());
            HtmlOnboardingFragmentInjector.injectKioskContext(fragment, appComponent.kioskContextProvider.get());
            HtmlOnboardingFragmentInjector.injectActionUrlManager(fragment, appComponent.actionUrlManagerProvider.get());
            HtmlOnboardingFragmentInjector.injectEnvironmentInfo(fragment, appComponent.environmentInfo());
            HtmlOnboardingFragmentInjector.injectViewModelFactory(fragment, htmlOnboardingFragmentViewModelFactory());
            HtmlOnboardingFragmentInjector.injectJavaScriptInterfaceFactory(fragment,
                    javaScriptInterfaceFactoryProvider.get());
            HtmlOnboardingFragmentInjector.injectOnboardingManager(fragment, appComponent.onboardingManagerProvider.get());
            HtmlOnboardingFragmentInjector.injectEntitlementManager(fragment,
                    appComponent.entitlementManagerProvider.get());
            HtmlOnboardingFragmentInjector.injectEndpointConfig(fragment, appComponent.endpointConfigProvider.get());
            HtmlOnboardingFragmentInjector.injectMetadataManager(fragment, appComponent.metadataManager);
            return fragment;
        }

        /**
         * Each call to settingsHelper() creates its own helper, so this preference does not share
         * one with the other settings preferences.
         */
        private IssueCleanupIssueCountPreference injectIssueCleanupIssueCountPreference(
                IssueCleanupIssueCountPreference preference) {
            IssueCleanupIssueCountPreferenceInjector.injectSettingsHelper(preference, settingsHelper());
            IssueCleanupIssueCountPreferenceInjector.injectIssueCleanupManager(preference,
                    appComponent.issueCleanupManager());
            return preference;
        }

        private IssueCleanupPreference injectIssueCleanupPreference(IssueCleanupPreference preference) {
            IssueCleanupPreferenceInjector.injectSettingsHelper(preference, settingsHelper());
            IssueCleanupPreferenceInjector.injectIssueCleanupManager(preference, appComponent.issueCleanupManager());
            return preference;
        }

        /**
         * Members are filled in injector groups, the base activity ones first, then the consent
         * ones, then the main activity ones; the three action URL handlers and navigation helper
         * factory come from this component, everything else from the root.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            BaseActivityInjector.injectAppStatusManager(activity, appComponent.appStatusManagerProvider.get());
            BaseActivityInjector.injectActionUrlManager(activity, appComponent.actionUrlManagerProvider.get());
            BaseActivityInjector.injectAppConfig(activity, appComponent.appConfigProvider.get());
            BaseActivityInjector.injectTrackingManager(activity, appComponent.trackingManagerProvider.get());
            BaseActivityInjector.injectPurpleAppResourcesManager(activity,
                    appComponent.purpleAppResourcesManagerProvider.get());
            BaseActivityInjector.injectKioskContext(activity, appComponent.kioskContextProvider.get());
            BaseActivityInjector.injectAppStatusChecker(activity, appComponent.appStatusCheckerProvider.get());
            ConsentActivityInjector.injectAppUpdateChecker(activity, appComponent.appUpdateCheckerProvider.get());
            ConsentActivityInjector.injectConsentManagementPlatformFactory(activity,
                    appComponent.consentManagementPlatformFactoryProvider.get());
            MainActivityInjector.injectAppActionUrlHandler(activity, purpleAppActionUrlHandlerProvider.get());
            MainActivityInjector.injectNavigationActionUrlHandler(activity, navigationActionUrlHandlerProvider.get());
            MainActivityInjector.injectEntitlementActionUrlHandler(activity, entitlementActionUrlHandlerProvider.get());
            MainActivityInjector.injectDispatchers(activity, appComponent.dispatchersProvider.get());
            MainActivityInjector.injectNavigationHelperFactory(activity, navigationHelperFactoryProvider.get());
            MainActivityInjector.injectIssueContentManager(activity, appComponent.issueContentManager());
            MainActivityInjector.injectEntitlementManager(activity, appComponent.entitlementManagerProvider.get());
            MainActivityInjector.injectEndpointConfig(activity, appComponent.endpointConfigProvider.get());
            MainActivityInjector.injectAppSettings(activity, appComponent.appSettings());
            MainActivityInjector.injectAppIdentity(activity, appComponent.appIdentityProvider.get());
            MainActivityInjector.injectInstallReferrerService(activity, appComponent.installReferrerServiceProvider.get());
            MainActivityInjector.injectAppProperties(activity, appComponent.appPropertiesProvider.get());
            // Hands over the root's stored ApplicationDependencies directly, the same object the
            // builder received.
            MainActivityInjector.injectApplicationDependencies(activity, appComponent.applicationDependencies);
            MainActivityInjector.injectRatingManager(activity, appComponent.ratingManagerProvider.get());
            MainActivityInjector.injectPushManager(activity, appComponent.pushManagerProvider.get());
            return activity;
        }

        private MoveContentPreference injectMoveContentPreference(MoveContentPreference preference) {
            MoveContentPreferenceInjector.injectStorageLocationManager(preference, appComponent.storageLocationManager());
            MoveContentPreferenceInjector.injectDownloadableIssueService(preference,
                    appComponent.downloadableIssueServiceProvider.get());
            return preference;
        }

        private MoveContentProgressDialogFragment injectMoveContentProgressDialogFragment(
                MoveContentProgressDialogFragment fragment) {
            MoveContentProgressDialogFragmentInjector.injectViewModelFactory(fragment,
                    moveContentProgressDialogViewModelFactory());
            return fragment;
        }

        /**
         * The privacy dialog gets the memoized consent platform instance, not the factory that
         * activities and SettingsFragment receive.
         */
        private PrivacyManagerDialogFragment injectPrivacyManagerDialogFragment(PrivacyManagerDialogFragment fragment) {
            PrivacyManagerDialogFragmentInjector.injectConsentManagementPlatform(fragment,
                    appComponent.consentManagementPlatformProvider.get());
            return fragment;
        }

        /**
         * Gets both the storage location manager from a fresh provide call and the cleanup manager
         * through issueCleanupManager(), plus the consent platform factory.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
            SettingsFragmentInjector.injectStorageLocationManager(fragment, appComponent.storageLocationManager());
            SettingsFragmentInjector.injectTrackingManager(fragment, appComponent.trackingManagerProvider.get());
            SettingsFragmentInjector.injectConsentManagementPlatformFactory(fragment,
                    appComponent.consentManagementPlatformFactoryProvider.get());
            SettingsFragmentInjector.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            SettingsFragmentInjector.injectIssueCleanupManager(fragment, appComponent.issueCleanupManager());
            SettingsFragmentInjector.injectAppMenuManager(fragment, appComponent.appMenuManagerProvider.get());
            return fragment;
        }

        /**
         * The splash fragment receives the status manager and status checker, the initialization
         * manager, consent, onboarding, entitlement and endpoint config, each resolved through
         * get() at injection time.
         */
        private SplashFragment injectSplashFragment(SplashFragment fragment) {
            TrackingFragmentInjector.injectTrackingManager(fragment, appComponent.trackingManagerProvider.get());
            SplashFragmentInjector.injectAppStatusManager(fragment, appComponent.appStatusManagerProvider.get());
            SplashFragmentInjector.injectActionUrlManager(fragment, appComponent.actionUrlManagerProvider.get());
            SplashFragmentInjector.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            SplashFragmentInjector.injectPurpleAppResourcesManager(fragment,
                    appComponent.purpleAppResourcesManagerProvider.get());
            SplashFragmentInjector.injectKioskContext(fragment, appComponent.kioskContextProvider.get());
            SplashFragmentInjector.injectAppStatusChecker(fragment, appComponent.appStatusCheckerProvider.get());
            SplashFragmentInjector.injectAppInitializationManager(fragment,
                    appComponent.appInitializationManagerProvider.get());
            SplashFragmentInjector.injectConsentManagementPlatform(fragment,
                    appComponent.consentManagementPlatformProvider.get());
            SplashFragmentInjector.injectOnboardingManager(fragment, appComponent.onboardingManagerProvider.get());
            SplashFragmentInjector.injectEntitlementManager(fragment, appComponent.entitlementManagerProvider.get());
            SplashFragmentInjector.injectEndpointConfig(fragment, appComponent.endpointConfigProvider.get());
            return fragment;
        }

        private StoragePreference injectStoragePreference(StoragePreference preference) {
            StoragePreferenceInjector.injectAppSettings(preference, appComponent.appSettings());
            StoragePreferenceInjector.injectSettingsHelper(preference, settingsHelper());
            StoragePreferenceInjector.injectStorageLocationManager(preference, appComponent.storageLocationManager());
            StoragePreferenceInjector.injectDownloadableIssueService(preference,
                    appComponent.downloadableIssueServiceProvider.get());
            return preference;
        }

        private TrackingPreference injectTrackingPreference(TrackingPreference preference) {
            TrackingPreferenceInjector.injectSettingsHelper(preference, settingsHelper());
            TrackingPreferenceInjector.injectTrackingManager(preference, appComponent.trackingManagerProvider.get());
            return preference;
        }

        /**
         * Gets the app-wide connectivity monitor and resources manager and the per-activity
         * JavaScript interface factory.
         */
        private WebFragment injectWebFragment(WebFragment fragment) {
            TrackingFragmentInjector.injectTrackingManager(fragment, appComponent.trackingManagerProvider.get());
            WebFragmentInjector.injectKioskContext(fragment, appComponent.kioskContextProvider.get());
            WebFragmentInjector.injectConnectivityMonitor(fragment, appComponent.connectivityMonitorProvider.get());
            WebFragmentInjector.injectAppMenuManager(fragment, appComponent.appMenuManagerProvider.get());
            WebFragmentInjector.injectAppResourcesManager(fragment, appComponent.appResourcesManagerProvider.get());
            WebFragmentInjector.injectJavaScriptInterfaceFactory(fragment, javaScriptInterfaceFactoryProvider.get());
            return fragment;
        }

        /**
         * Creates a new helper over a fresh AppSettings on each call; nothing here is memoized.
         */
        private SettingsHelper settingsHelper() {
            return new SettingsHelper(appComponent.appSettings());
        }

        private ViewModelFactory<AppMenuFragmentViewModel> appMenuFragmentViewModelFactory() {
            return new ViewModelFactory<>(appMenuFragmentViewModelProvider);
        }

        /**
         * Each inject overload forwards to its private method; Java picks the overload by the
         * argument's declared type, so an object passed under a supertype gets the supertype's
         * injection.
         */
        @Override
        public void inject(DefaultStorageMissingDialogFragment fragment) {
            injectDefaultStorageMissingDialogFragment(fragment);
        }

        @Override
        public void inject(AppStatusErrorDialogFragment fragment) {
            injectAppStatusErrorDialogFragment(fragment);
        }

        @Override
        public void inject(IssueCleanupPreference preference) {
            injectIssueCleanupPreference(preference);
        }

        @Override
        public void inject(StorageDialogFragment fragment) {}

        @Override
        public void inject(StoragePreference preference) {
            injectStoragePreference(preference);
        }

        @Override
        public void inject(ExternalStorageFoundDialogFragment fragment) {
            injectExternalStorageFoundDialogFragment(fragment);
        }

        @Override
        public void inject(SplashFragment fragment) {
            injectSplashFragment(fragment);
        }

        @Override
        public void inject(IssueCleanupIssueCountPreference preference) {
            injectIssueCleanupIssueCountPreference(preference);
        }

        @Override
        public void inject(DeleteContentProgressDialogFragment fragment) {
            injectDeleteContentProgressDialogFragment(fragment);
        }

        @Override
        public void inject(AppInfoFragment fragment) {
            injectAppInfoFragment(fragment);
        }

        @Override
        public void inject(TrackingPreference preference) {
            injectTrackingPreference(preference);
        }

        @Override
        public void inject(WebFragment fragment) {
            injectWebFragment(fragment);
        }

        @Override
        public void inject(HtmlOnboardingFragment fragment) {
            injectHtmlOnboardingFragment(fragment);
        }

        @Override
        public void inject(MoveContentPreference preference) {
            injectMoveContentPreference(preference);
        }

        @Override
        public void inject(AppMenuFragment fragment) {
            injectAppMenuFragment(fragment);
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public MultiIssueContentPresenterComponent.Builder multiIssueContentPresenterComponentBuilder() {
            // Passes both this activity component and the root, so the presenter component can
            // reach providers from either level.
            return new PresenterComponentBuilder(appComponent, activityComponent);
        }

        @Override
        public void inject(DeleteContentPreference preference) {
            injectDeleteContentPreference(preference);
        }

        @Override
        public void inject(MoveContentProgressDialogFragment fragment) {
            injectMoveContentProgressDialogFragment(fragment);
        }

        @Override
        public void inject(HtmlEntitlementLoginFragment fragment) {
            injectHtmlEntitlementLoginFragment(fragment);
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        @Override
        public void inject(SplashDialogFragment dialog) {
            injectSplashDialog(dialog);
        }

        @Override
        public void inject(IssueDeleteDialogFragment fragment) {}

        @Override
        public void inject(PrivacyManagerDialogFragment fragment) {
            injectPrivacyManagerDialogFragment(fragment);
        }
    }

    /**
     * Child component for one content presenter session, created with a presenter name and
     * open-content parameters; its memoized providers are shared by everything injected through it
     * and its descendants.
     */
    private static final class PresenterComponentImpl implements MultiIssueContentPresenterComponent {
        private Provider<String> contentPresenterNameProvider;
        private Provider<ContentPresenter> contentPresenterProvider;
        private Provider<PresenterMode> presenterModeProvider;
        private Provider<OpenContentParams> openContentParamsProvider;
        private Provider<MultiIssueContentPresenterFragmentViewModel> multiIssueContentPresenterFragmentViewModelProvider;
        private Provider<PurplePresenterContext> purplePresenterContextProvider;
        private Provider<PresenterContext> presenterContextProvider;
        private final PresenterComponentImpl presenterComponent = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private final OpenContentParams openContentParams;

        /**
         * openContentParams is kept as a field for direct injection into fragments and also bound
         * as a provider in initialize; both refer to the same object.
         */
        private PresenterComponentImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                PresenterModule module, String contentPresenterName, OpenContentParams openContentParams) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.openContentParams = openContentParams;
            initialize(module, contentPresenterName, openContentParams);
        }

        /**
         * A new factory wrapping the memoized ViewModel provider, so unlike the activity-level
         * factories it hands out the same ViewModel on every create.
         */
        private ViewModelFactory<MultiIssueContentPresenterFragmentViewModel> multiIssueContentPresenterFragmentViewModelFactory() {
            return new ViewModelFactory<>(multiIssueContentPresenterFragmentViewModelProvider);
        }

        /**
         * The ContentPresenter is looked up from the presenter name and the app's presenter
         * registry, and the PresenterMode is derived from that presenter; both are memoized for
         * this session.
         */
        private void initialize(PresenterModule module, String contentPresenterName, OpenContentParams params) {
            presenterModeProvider = DoubleCheck.provider(PresenterModeFactory.create(module,
                    contentPresenterProvider = DoubleCheck.provider(ContentPresenterFactory.create(module,
                            contentPresenterNameProvider = InstanceFactory.create(contentPresenterName),
                            appComponent.presenterRegistryProvider))));
            // Not wrapped in DoubleCheck, but InstanceFactory returns the same params object on
            // every get().
            openContentParamsProvider = InstanceFactory.create(params);
            // Memoized per presenter component, so every fragment injected through this component
            // gets the same multi-issue ViewModel.
            multiIssueContentPresenterFragmentViewModelProvider = DoubleCheck.provider(
                    MultiIssueContentPresenterFragmentViewModelFactory.create(
                            appComponent.downloadableIssueServiceProvider, openContentParamsProvider));
            // The presenter context is memoized and joins the session's ContentPresenter with
            // app-wide menu, tracking, reading progress, settings, bookmarks, kiosk, purchase,
            // config and plugin providers.
            presenterContextProvider = DoubleCheck.provider(PresenterContextFactory.create(module,
                    purplePresenterContextProvider = DoubleCheck.provider(PurplePresenterContextFactory.create(
                            appComponent.appMenuManagerProvider, appComponent.trackingManagerProvider,
                            appComponent.readingProgressStoreProvider, appComponent.appSettingsProvider,
                            appComponent.actionUrlManagerProvider, appComponent.bookmarkManagerProvider,
                            contentPresenterProvider, appComponent.userManagerProvider,
                            appComponent.storageLocationManagerProvider, appComponent.kioskContextProvider,
                            appComponent.kioskManagerProvider, appComponent.issueContentManagerProvider,
                            appComponent.purchasesManagerProvider, appComponent.configValuesProvider,
                            appComponent.environmentInfoProvider, appComponent.pluginManagerProvider))));
        }

        /**
         * Receives the presenter mode from this component and everything else from the root,
         * including a fresh issueContentManager() result.
         */
        private MultiIssueContentPresenterFragment injectMultiIssueContentPresenterFragment(
                MultiIssueContentPresenterFragment fragment) {
            MultiIssueContentPresenterFragmentInjector.injectPresenterUiState(fragment,
                    appComponent.presenterUiStateProvider.get());
            MultiIssueContentPresenterFragmentInjector.injectAppMenuManager(fragment,
                    appComponent.appMenuManagerProvider.get());
            MultiIssueContentPresenterFragmentInjector.injectActionUrlManager(fragment,
                    appComponent.actionUrlManagerProvider.get());
            MultiIssueContentPresenterFragmentInjector.injectPresenterMode(fragment, presenterModeProvider.get());
            MultiIssueContentPresenterFragmentInjector.injectIssueContentManager(fragment,
                    appComponent.issueContentManager());
            MultiIssueContentPresenterFragmentInjector.injectTrackingManager(fragment,
                    appComponent.trackingManagerProvider.get());
            MultiIssueContentPresenterFragmentInjector.injectViewModelFactory(fragment,
                    multiIssueContentPresenterFragmentViewModelFactory());
            return fragment;
        }

        @Override
        public void inject(MultiIssueContentPresenterFragment fragment) {
            injectMultiIssueContentPresenterFragment(fragment);
        }

        @Override
        public ContentLoaderComponent.Builder contentLoaderComponentBuilder() {
            // Passes all three ancestors, so the content loader can reach activity-level and
            // presenter-level providers as well as app-wide ones.
            return new ContentLoaderComponentBuilder(appComponent, activityComponent, presenterComponent);
        }
    }

    /**
     * Child component for one content load under a presenter session; the issue, publication and
     * page ids it produces are memoized for its lifetime.
     */
    private static final class ContentLoaderComponentImpl implements ContentLoaderComponent {
        private Provider<ContentDownloader> contentDownloaderProvider;
        private Provider<String> issueIdProvider;
        private Provider<String> publicationIdProvider;
        private Provider<String> pageIdProvider;
        private Provider<ContentLoaderFragmentViewModel> contentLoaderFragmentViewModelProvider;
        private final ContentLoaderComponentImpl contentLoaderComponent = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private final PresenterComponentImpl presenterComponent;

        /**
         * Stores all three ancestors before initialize, which reads presenterModeProvider from the
         * presenter component.
         */
        private ContentLoaderComponentImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                PresenterComponentImpl presenterComponent, ContentLoaderModule module, String contentUrl) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.presenterComponent = presenterComponent;
            initialize(module, contentUrl);
        }

        private ViewModelFactory<ContentLoaderFragmentViewModel> contentLoaderFragmentViewModelFactory() {
            return new ViewModelFactory<>(contentLoaderFragmentViewModelProvider);
        }

        /**
         * The downloader and the three ids are memoized and derived from the content loader
         * module.
         */
        private void initialize(ContentLoaderModule module, String contentUrl) {
            contentDownloaderProvider = DoubleCheck.provider(ContentDownloaderFactory.create(module,
                    ContentDownloaderImplFactory.create()));
            issueIdProvider = DoubleCheck.provider(IssueIdFactory.create(module));
            publicationIdProvider = DoubleCheck.provider(PublicationIdFactory.create(module));
            pageIdProvider = DoubleCheck.provider(PageIdFactory.create(module));
            // Not memoized: each get() builds a new loader ViewModel from the presenter mode, the
            // downloader, the three ids and app-wide content, tracking and dispatcher providers.
            contentLoaderFragmentViewModelProvider = ContentLoaderFragmentViewModelFactory.create(
                    presenterComponent.presenterModeProvider, contentDownloaderProvider,
                    appComponent.issueContentManagerProvider, appComponent.readingProgressStoreProvider,
                    appComponent.trackingManagerProvider, appComponent.downloadableIssueServiceProvider,
                    appComponent.dispatchersProvider, issueIdProvider, publicationIdProvider, pageIdProvider);
        }

        /**
         * Takes the JavaScript interface factory from the activity component and the open-content
         * params straight from the presenter component's field.
         */
        private ContentLoaderFragment injectContentLoaderFragment(ContentLoaderFragment fragment) {
            ContentLoaderFragmentInjector.injectKioskContext(fragment, appComponent.kioskContextProvider.get());
            ContentLoaderFragmentInjector.injectTrackingManager(fragment, appComponent.trackingManagerProvider.get());
            ContentLoaderFragmentInjector.injectIssueCleanupManager(fragment, appComponent.issueCleanupManager());
            ContentLoaderFragmentInjector.injectViewModelFactory(fragment, contentLoaderFragmentViewModelFactory());
            ContentLoaderFragmentInjector.injectPresenterUiState(fragment, appComponent.presenterUiStateProvider.get());
            ContentLoaderFragmentInjector.injectPluginManager(fragment, appComponent.pluginManagerProvider.get());
            ContentLoaderFragmentInjector.injectIssueContentManager(fragment, appComponent.issueContentManager());
            ContentLoaderFragmentInjector.injectAppResourcesManager(fragment,
                    appComponent.appResourcesManagerProvider.get());
            ContentLoaderFragmentInjector.injectJavaScriptInterfaceFactory(fragment,
                    activityComponent.javaScriptInterfaceFactoryProvider.get());
            ContentLoaderFragmentInjector.injectOpenContentParams(fragment, presenterComponent.openContentParams);
            return fragment;
        }

        @Override
        public StorytellingComponent.Builder issuePagerFragmentComponentBuilder() {
            // Hands all four ancestors to the issue pager builder, which needs a module and the
            // fragment before build().
            return new IssuePagerComponentBuilder(appComponent, activityComponent, presenterComponent,
                    contentLoaderComponent);
        }

        @Override
        public void inject(ContentLoaderFragment fragment) {
            injectContentLoaderFragment(fragment);
        }
    }

    /**
     * Child component for one issue pager fragment: it builds the storytelling engine and the
     * JavaScript bridge factories that engine uses, all bound to that fragment.
     */
    private static final class IssuePagerComponentImpl implements StorytellingComponent {
        private Provider<MediaJavaScriptInterfaceFactory> mediaJavaScriptInterfaceFactoryProvider;
        private UtilityJavaScriptInterfaceCreator utilityJavaScriptInterfaceCreator;
        private Provider<UtilityJavaScriptInterfaceFactory> utilityJavaScriptInterfaceFactoryProvider;
        private LifecycleJavaScriptInterfaceCreator lifecycleJavaScriptInterfaceCreator;
        private Provider<LifecycleJavaScriptInterfaceFactory> lifecycleJavaScriptInterfaceFactoryProvider;
        private PurchaseJavaScriptInterfaceCreator purchaseJavaScriptInterfaceCreator;
        private Provider<PurchaseJavaScriptInterfaceFactory> purchaseJavaScriptInterfaceFactoryProvider;
        private TrackingJavaScriptInterfaceCreator trackingJavaScriptInterfaceCreator;
        private Provider<TrackingJavaScriptInterfaceFactory> trackingJavaScriptInterfaceFactoryProvider;
        private Provider<IssuePagerFragment> issuePagerFragmentProvider;
        private Provider<StorytellingEngine> storytellingEngineProvider;
        private Provider<PurpleContentProvider> contentFileResolverProvider;
        private Provider<StorytellingContentSource> storytellingContentSourceProvider;
        private Provider<IssuePagerFragmentViewModel> issuePagerFragmentViewModelProvider;
        private Provider<ContentResourceResolver> contentResourceResolverProvider;
        private AppJavaScriptInterfaceCreator appJavaScriptInterfaceCreator;
        private Provider<AppJavaScriptInterfaceFactory> appJavaScriptInterfaceFactoryProvider;
        private BookmarksJavaScriptInterfaceCreator bookmarksJavaScriptInterfaceCreator;
        private Provider<BookmarksJavaScriptInterfaceFactory> bookmarksJavaScriptInterfaceFactoryProvider;
        private KioskJavaScriptInterfaceCreator kioskJavaScriptInterfaceCreator;
        private Provider<KioskJavaScriptInterfaceFactory> kioskJavaScriptInterfaceFactoryProvider;
        private ConsentJavaScriptInterfaceCreator consentJavaScriptInterfaceCreator;
        private Provider<ConsentJavaScriptInterfaceFactory> consentJavaScriptInterfaceFactoryProvider;
        private DownloadJavaScriptInterfaceCreator downloadJavaScriptInterfaceCreator;
        private Provider<DownloadJavaScriptInterfaceFactory> downloadJavaScriptInterfaceFactoryProvider;
        private EntitlementJavaScriptInterfaceCreator entitlementJavaScriptInterfaceCreator;
        private Provider<EntitlementJavaScriptInterfaceFactory> entitlementJavaScriptInterfaceFactoryProvider;
        private DeviceJavaScriptInterfaceCreator deviceJavaScriptInterfaceCreator;
        private Provider<DeviceJavaScriptInterfaceFactory> deviceJavaScriptInterfaceFactoryProvider;
        private IssuePagerJavaScriptInterfaceCreator issuePagerJavaScriptInterfaceCreator;
        private Provider<IssuePagerJavaScriptInterfaceFactory> issuePagerJavaScriptInterfaceFactoryProvider;
        private MediaJavaScriptInterfaceCreator mediaJavaScriptInterfaceCreator;
        private final IssuePagerComponentImpl storytellingComponent = this;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private final PresenterComponentImpl presenterComponent;
        private final ContentLoaderComponentImpl contentLoaderComponent;

        /**
         * The fragment passed in becomes a binding of this component, so the storytelling engine
         * built here belongs to that one fragment.
         */
        private IssuePagerComponentImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                PresenterComponentImpl presenterComponent, ContentLoaderComponentImpl contentLoaderComponent,
                IssuePagerModule module, IssuePagerFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.presenterComponent = presenterComponent;
            this.contentLoaderComponent = contentLoaderComponent;
            initialize(module, fragment);
        }

        private ViewModelFactory<IssuePagerFragmentViewModel> issuePagerFragmentViewModelFactory() {
            return new ViewModelFactory<>(issuePagerFragmentViewModelProvider);
        }

        /**
         * The content source provider is assigned inside the ViewModel factory's arguments, before
         * create runs, so the ViewModel and later injections see the same memoized source.
         */
        private void initialize(IssuePagerModule module, IssuePagerFragment fragment) {
            // Memoized resolver over the app-wide issue content manager; it is handed to the
            // fragment as a provider and also feeds the content resource resolver.
            contentFileResolverProvider = DoubleCheck.provider(ContentFileResolverFactory.create(module,
                    appComponent.issueContentManagerProvider));
            // The pager ViewModel is memoized per component and combines this component's content
            // source with the presenter context, presenter mode and open-content params from the
            // parent presenter component.
            issuePagerFragmentViewModelProvider = DoubleCheck.provider(IssuePagerFragmentViewModelFactory.create(
                    storytellingContentSourceProvider = DoubleCheck.provider(StorytellingContentSourceFactory.create(
                            module, appComponent.applicationProvider)),
                    presenterComponent.presenterContextProvider, appComponent.downloadableIssueServiceProvider,
                    presenterComponent.presenterModeProvider, appComponent.bookmarkManagerProvider,
                    presenterComponent.openContentParamsProvider));
            contentResourceResolverProvider = DoubleCheck.provider(ContentResourceResolverFactory.create(module,
                    contentFileResolverProvider));
            // Each bridge follows the same pattern: a creator holding the providers it needs is
            // kept as a field and wrapped by the matching FactoryImpl; the resulting provider
            // fields are not memoized here.
            appJavaScriptInterfaceFactoryProvider = AppJavaScriptInterfaceFactoryImpl.create(
                    appJavaScriptInterfaceCreator = AppJavaScriptInterfaceCreator.create(appComponent.dispatchersProvider,
                            appComponent.connectivityMonitorProvider, appComponent.actionUrlManagerProvider));
            bookmarksJavaScriptInterfaceFactoryProvider = BookmarksJavaScriptInterfaceFactoryImpl.create(
                    bookmarksJavaScriptInterfaceCreator = BookmarksJavaScriptInterfaceCreator.create(
                            appComponent.dispatchersProvider, appComponent.bookmarkManagerProvider));
            // The kiosk bridge gathers the widest set of app-wide providers among the bridges:
            // repository, kiosk, content, purchases, subscription codes, entitlement, cleanup,
            // connectivity and account.
            kioskJavaScriptInterfaceFactoryProvider = KioskJavaScriptInterfaceFactoryImpl.create(
                    kioskJavaScriptInterfaceCreator = KioskJavaScriptInterfaceCreator.create(
                            appComponent.dispatchersProvider, appComponent.graphQLCatalogRepositoryProvider,
                            appComponent.kioskManagerProvider, appComponent.issueContentManagerProvider,
                            appComponent.purchasesManagerProvider, appComponent.subscriptionCodesManagerProvider,
                            appComponent.entitlementManagerProvider, appComponent.issueCleanupManagerProvider,
                            appComponent.connectivityMonitorProvider, appComponent.accountServiceProvider));
            consentJavaScriptInterfaceFactoryProvider = ConsentJavaScriptInterfaceFactoryImpl.create(
                    consentJavaScriptInterfaceCreator = ConsentJavaScriptInterfaceCreator.create(
                            appComponent.dispatchersProvider, appComponent.actionUrlManagerProvider,
                            appComponent.consentManagementPlatformProvider));
            downloadJavaScriptInterfaceFactoryProvider = DownloadJavaScriptInterfaceFactoryImpl.create(
                    downloadJavaScriptInterfaceCreator = DownloadJavaScriptInterfaceCreator.create(
                            appComponent.dispatchersProvider, appComponent.kioskContextProvider,
                            appComponent.connectivityMonitorProvider, appComponent.downloadableIssueServiceProvider,
                            appComponent.trackingManagerProvider));
            entitlementJavaScriptInterfaceFactoryProvider = EntitlementJavaScriptInterfaceFactoryImpl.create(
                    entitlementJavaScriptInterfaceCreator = EntitlementJavaScriptInterfaceCreator.create(
                            appComponent.dispatchersProvider, appComponent.entitlementManagerProvider,
                            appComponent.kioskManagerProvider));
            deviceJavaScriptInterfaceFactoryProvider = DeviceJavaScriptInterfaceFactoryImpl.create(
                    deviceJavaScriptInterfaceCreator = DeviceJavaScriptInterfaceCreator.create(
                            appComponent.dispatchersProvider));
            issuePagerJavaScriptInterfaceFactoryProvider = IssuePagerJavaScriptInterfaceFactoryImpl.create(
                    issuePagerJavaScriptInterfaceCreator = IssuePagerJavaScriptInterfaceCreator.create(
                            appComponent.dispatchersProvider));
            mediaJavaScriptInterfaceFactoryProvider = MediaJavaScriptInterfaceFactoryImpl.create(
                    mediaJavaScriptInterfaceCreator = MediaJavaScriptInterfaceCreator.create(
                            appComponent.dispatchersProvider, appComponent.appResourcesManagerProvider,
                            appComponent.issueContentManagerProvider, appComponent.coroutineScopeProvider));
            utilityJavaScriptInterfaceFactoryProvider = UtilityJavaScriptInterfaceFactoryImpl.create(
                    utilityJavaScriptInterfaceCreator = UtilityJavaScriptInterfaceCreator.create(
                            appComponent.dispatchersProvider));
            lifecycleJavaScriptInterfaceFactoryProvider = LifecycleJavaScriptInterfaceFactoryImpl.create(
                    lifecycleJavaScriptInterfaceCreator = LifecycleJavaScriptInterfaceCreator.create(
                            appComponent.dispatchersProvider, appComponent.coroutineScopeProvider));
            purchaseJavaScriptInterfaceFactoryProvider = PurchaseJavaScriptInterfaceFactoryImpl.create(
                    purchaseJavaScriptInterfaceCreator = PurchaseJavaScriptInterfaceCreator.create(
                            appComponent.dispatchersProvider, appComponent.purchasesManagerProvider,
                            appComponent.subscriptionCodesManagerProvider, appComponent.connectivityMonitorProvider));
            trackingJavaScriptInterfaceFactoryProvider = TrackingJavaScriptInterfaceFactoryImpl.create(
                    trackingJavaScriptInterfaceCreator = TrackingJavaScriptInterfaceCreator.create(
                            appComponent.dispatchersProvider, appComponent.trackingManagerProvider));
            // InstanceFactory returns the same fragment on each get(), so the engine receives the
            // fragment this component was built for.
            issuePagerFragmentProvider = InstanceFactory.create(fragment);
            // The engine is memoized per issue pager component and receives every bridge factory
            // provider plus resource, content and repository providers; all of these must be
            // assigned above, or it would capture null.
            storytellingEngineProvider = DoubleCheck.provider(StorytellingEngineFactory.create(module,
                    appComponent.applicationProvider, contentResourceResolverProvider, appComponent.dispatchersProvider,
                    appComponent.resourcesProvider, appComponent.appResourcesManagerProvider,
                    appComponent.issueContentManagerProvider, appComponent.downloadableIssueServiceProvider,
                    appJavaScriptInterfaceFactoryProvider, bookmarksJavaScriptInterfaceFactoryProvider,
                    kioskJavaScriptInterfaceFactoryProvider, consentJavaScriptInterfaceFactoryProvider,
                    downloadJavaScriptInterfaceFactoryProvider, entitlementJavaScriptInterfaceFactoryProvider,
                    deviceJavaScriptInterfaceFactoryProvider, issuePagerJavaScriptInterfaceFactoryProvider,
                    mediaJavaScriptInterfaceFactoryProvider, utilityJavaScriptInterfaceFactoryProvider,
                    lifecycleJavaScriptInterfaceFactoryProvider, purchaseJavaScriptInterfaceFactoryProvider,
                    trackingJavaScriptInterfaceFactoryProvider, appComponent.graphQLCatalogRepositoryProvider,
                    issuePagerFragmentProvider));
        }

        /**
         * The content file resolver is injected as a provider rather than a finished object, while
         * the other members are resolved through get() now.
         */
        private IssuePagerFragment injectIssuePagerFragment(IssuePagerFragment fragment) {
            IssuePagerFragmentInjector.injectPresenterUiState(fragment, appComponent.presenterUiStateProvider.get());
            IssuePagerFragmentInjector.injectPresenterContext(fragment, presenterComponent.presenterContextProvider.get());
            IssuePagerFragmentInjector.injectContentFileResolver(fragment, contentFileResolverProvider);
            IssuePagerFragmentInjector.injectTrackingManager(fragment, appComponent.trackingManagerProvider.get());
            IssuePagerFragmentInjector.injectStorytellingContentSource(fragment, storytellingContentSourceProvider.get());
            IssuePagerFragmentInjector.injectPresenterMode(fragment, presenterComponent.presenterModeProvider.get());
            IssuePagerFragmentInjector.injectViewModelFactory(fragment, issuePagerFragmentViewModelFactory());
            IssuePagerFragmentInjector.injectActionUrlManager(fragment, appComponent.actionUrlManagerProvider.get());
            IssuePagerFragmentInjector.injectShareManager(fragment, appComponent.shareManagerProvider.get());
            IssuePagerFragmentInjector.injectPurchasesManager(fragment, appComponent.purchasesManagerProvider.get());
            IssuePagerFragmentInjector.injectOpenContentParams(fragment, presenterComponent.openContentParams);
            return fragment;
        }

        /**
         * The share dialog gets the same memoized content source as the pager fragment, so both
         * work on one source within this component.
         */
        private MultiPageShareDialogFragment injectMultiPageShareDialogFragment(MultiPageShareDialogFragment fragment) {
            MultiPageShareDialogFragmentInjector.injectStorytellingContentSource(fragment,
                    storytellingContentSourceProvider.get());
            MultiPageShareDialogFragmentInjector.injectShareManager(fragment, appComponent.shareManagerProvider.get());
            return fragment;
        }

        /**
         * Uses the memoized engine from this component but the activity-level JavaScript interface
         * factory, not the bridge factories built here.
         */
        private PresenterStorytellingFragment injectPresenterStorytellingFragment(PresenterStorytellingFragment fragment) {
            PresenterStorytellingFragmentInjector.injectKioskContext(fragment, appComponent.kioskContextProvider.get());
            PresenterStorytellingFragmentInjector.injectAppResourcesManager(fragment,
                    appComponent.appResourcesManagerProvider.get());
            PresenterStorytellingFragmentInjector.injectStorytellingContentSource(fragment,
                    storytellingContentSourceProvider.get());
            PresenterStorytellingFragmentInjector.injectEnvironmentInfo(fragment, appComponent.environmentInfo());
            PresenterStorytellingFragmentInjector.injectStorytellingEngine(fragment, storytellingEngineProvider.get());
            PresenterStorytellingFragmentInjector.injectJavaScriptInterfaceFactory(fragment,
                    activityComponent.javaScriptInterfaceFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(IssuePagerFragment fragment) {
            injectIssuePagerFragment(fragment);
        }

        @Override
        public void inject(MultiPageShareDialogFragment fragment) {
            injectMultiPageShareDialogFragment(fragment);
        }

        @Override
        public void inject(PresenterStorytellingFragment fragment) {
            injectPresenterStorytellingFragment(fragment);
        }
    }

    /**
     * Collects the module and the fragment for an issue pager component; both setters reject null
     * at once.
     */
    private static final class IssuePagerComponentBuilder implements StorytellingComponent.Builder {
        private IssuePagerModule issuePagerModule;
        private IssuePagerFragment issuePagerFragment;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private final PresenterComponentImpl presenterComponent;
        private final ContentLoaderComponentImpl contentLoaderComponent;

        private IssuePagerComponentBuilder(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                PresenterComponentImpl presenterComponent, ContentLoaderComponentImpl contentLoaderComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.presenterComponent = presenterComponent;
            this.contentLoaderComponent = contentLoaderComponent;
        }

        @Override
        public StorytellingComponent build() {
            // Both requirements are checked before anything is built; a missing one throws
            // IllegalStateException naming its class.
            Preconditions.checkBuilderRequirement(issuePagerModule, IssuePagerModule.class);
            Preconditions.checkBuilderRequirement(issuePagerFragment, IssuePagerFragment.class);
            return new IssuePagerComponentImpl(appComponent, activityComponent, presenterComponent,
                    contentLoaderComponent, issuePagerModule, issuePagerFragment);
        }

        @Override
        public IssuePagerComponentBuilder fragment(IssuePagerFragment fragment) {
            issuePagerFragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public IssuePagerComponentBuilder issuePagerFragmentModule(IssuePagerModule module) {
            issuePagerModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Collects the module and content URL for a content loader component.
     */
    private static final class ContentLoaderComponentBuilder implements ContentLoaderComponent.Builder {
        private ContentLoaderModule contentLoaderModule;
        private String contentUrl;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private final PresenterComponentImpl presenterComponent;

        private ContentLoaderComponentBuilder(AppComponentImpl appComponent, ActivityComponentImpl activityComponent,
                PresenterComponentImpl presenterComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.presenterComponent = presenterComponent;
        }

        @Override
        public ContentLoaderComponent build() {
            Preconditions.checkBuilderRequirement(contentLoaderModule, ContentLoaderModule.class);
            // The content URL must be set even though it is only passed to the component
            // constructor; build() fails without it.
            Preconditions.checkBuilderRequirement(contentUrl, String.class);
            return new ContentLoaderComponentImpl(appComponent, activityComponent, presenterComponent,
                    contentLoaderModule, contentUrl);
        }

        @Override
        public ContentLoaderComponentBuilder contentUrl(String contentUrl) {
            this.contentUrl = Preconditions.checkNotNull(contentUrl);
            return this;
        }

        @Override
        public ContentLoaderComponentBuilder contentLoaderModule(ContentLoaderModule module) {
            contentLoaderModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Collects the presenter name and open-content parameters; the PresenterModule is not set by
     * callers but created in build().
     */
    private static final class PresenterComponentBuilder implements MultiIssueContentPresenterComponent.Builder {
        private String contentPresenterName;
        private OpenContentParams openContentParams;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;

        private PresenterComponentBuilder(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public MultiIssueContentPresenterComponent build() {
            Preconditions.checkBuilderRequirement(contentPresenterName, String.class);
            Preconditions.checkBuilderRequirement(openContentParams, OpenContentParams.class);
            // A new PresenterModule per build, so each presenter session has its own module
            // instance.
            return new PresenterComponentImpl(appComponent, activityComponent, new PresenterModule(),
                    contentPresenterName, openContentParams);
        }

        @Override
        public PresenterComponentBuilder contentPresenterName(String contentPresenterName) {
            this.contentPresenterName = Preconditions.checkNotNull(contentPresenterName);
            return this;
        }

        @Override
        public PresenterComponentBuilder openContentParams(OpenContentParams params) {
            openContentParams = Preconditions.checkNotNull(params);
            return this;
        }
    }

    /**
     * Collects the one MainActivity an activity component is built for.
     */
    private static final class ActivityComponentBuilder implements ActivityComponent.ActivityComponentFactory {
        private MainActivity mainActivity;
        private final AppComponentImpl appComponent;

        private ActivityComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityComponentBuilder activity(MainActivity activity) {
            mainActivity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Fails with IllegalStateException if activity() was never called; otherwise returns a
            // component bound to that activity and this root.
            Preconditions.checkBuilderRequirement(mainActivity, MainActivity.class);
            return new ActivityComponentImpl(appComponent, mainActivity);
        }
    }
}
