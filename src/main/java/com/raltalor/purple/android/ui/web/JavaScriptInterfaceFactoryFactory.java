/*
 * Turns nineteen providers into a Factory for JavaScriptInterfaceFactory, one provider per
 * constructor parameter in the same order. Nothing is resolved when create runs; each get on the
 * returned factory reads every provider and builds a new context.
 */
package com.raltalor.purple.android.ui.web;

import accounts.AccountService;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.bookmarks.BookmarkManager;
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository;
import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;
import com.raltalor.purple.android.consent.ConsentManagementPlatform;
import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.kiosk.IssueContentManager;
import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.tracking.TrackingManager;

import content.DownloadableIssueService;

import dagger.internal.Factory;

import data.IssueCleanupManager;
import data.KioskManager;

import dispatchers.DispatcherProvider;

import environment.EnvironmentInfo;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import purchases.PurchasesManager;
import purchases.SubscriptionCodesManager;

import resources.AppResourcesManager;

public final class JavaScriptInterfaceFactoryFactory {
    /**
     * The providers are only captured by the lambda, not read here, so a provider that cannot yet
     * supply its value causes no failure until the first get.
     */
    public static Factory<JavaScriptInterfaceFactory> create(Provider<AccountService> accountServiceProvider, Provider<ActionUrlManager> actionUrlManagerProvider, Provider<AppResourcesManager> appResourcesManagerProvider, Provider<BookmarkManager> bookmarkManagerProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<ConsentManagementPlatform> consentManagementPlatformProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<DownloadableIssueService> downloadableIssueServiceProvider, Provider<EntitlementManager> entitlementManagerProvider, Provider<GraphQLCatalogRepository> graphQLCatalogRepositoryProvider, Provider<IssueCleanupManager> issueCleanupManagerProvider, Provider<IssueContentManager> issueContentManagerProvider, Provider<KioskContext> kioskContextProvider, Provider<KioskManager> kioskManagerProvider, Provider<PurchasesManager> purchasesManagerProvider, Provider<EnvironmentInfo> environmentInfoProvider, Provider<SubscriptionCodesManager> subscriptionCodesManagerProvider, Provider<TrackingManager> trackingManagerProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        // Each get calls all nineteen providers and returns a new instance, so two gets give two
        // contexts; whether the dependencies inside are shared depends on the providers. Arguments
        // are positional and must follow the Kotlin constructor's order; since every parameter has
        // a distinct type, a mismatch fails to compile.
        return () -> new JavaScriptInterfaceFactory(accountServiceProvider.get(), actionUrlManagerProvider.get(), appResourcesManagerProvider.get(), bookmarkManagerProvider.get(), connectivityMonitorProvider.get(), consentManagementPlatformProvider.get(), dispatchersProvider.get(), downloadableIssueServiceProvider.get(), entitlementManagerProvider.get(), graphQLCatalogRepositoryProvider.get(), issueCleanupManagerProvider.get(), issueContentManagerProvider.get(), kioskContextProvider.get(), kioskManagerProvider.get(), purchasesManagerProvider.get(), environmentInfoProvider.get(), subscriptionCodesManagerProvider.get(), trackingManagerProvider.get(), coroutineScopeProvider.get());
    }
}
