/*
 * Builds a new NavigationActionUrlHandler on each get() from eight providers resolved at that
 * call, MainActivity first, in the constructor's order. Since the handler keeps that activity and
 * navigates through its navController, a handler is tied to the activity it was built with;
 * MainActivity registers the one injected into it in onCreate and removes it in onDestroy.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.config.ConfigurationManager;
import com.raltalor.purple.android.tracking.TrackingManager;

import content.DownloadableIssueService;

import dagger.internal.Factory;

import data.IssueCleanupManager;

import dispatchers.DispatcherProvider;

import endpoints.EndpointConfig;

import javax.inject.Provider;

public final class NavigationActionUrlHandlerFactory {
    public static Factory<NavigationActionUrlHandler> create(Provider<MainActivity> mainActivityProvider, Provider<ActionUrlManager> actionUrlManagerProvider, Provider<ConfigurationManager> configValuesProvider, Provider<EndpointConfig> endpointConfigProvider, Provider<DownloadableIssueService> downloadableIssueServiceProvider, Provider<TrackingManager> trackingManagerProvider, Provider<IssueCleanupManager> issueCleanupManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return () -> new NavigationActionUrlHandler(mainActivityProvider.get(), actionUrlManagerProvider.get(), configValuesProvider.get(), endpointConfigProvider.get(), downloadableIssueServiceProvider.get(), trackingManagerProvider.get(), issueCleanupManagerProvider.get(), dispatchersProvider.get());
    }
}
