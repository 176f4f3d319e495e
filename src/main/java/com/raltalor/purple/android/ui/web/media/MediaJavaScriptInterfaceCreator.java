/*
 * Keeps four providers (dispatchers, app resources, issue content and a coroutine scope) as final
 * fields. Neither the constructor nor create calls get on any of them, so building this creator
 * resolves none of those dependencies.
 */
package com.raltalor.purple.android.ui.web.media;

import com.raltalor.purple.android.kiosk.IssueContentManager;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import resources.AppResourcesManager;

public final class MediaJavaScriptInterfaceCreator {
    /**
     * Each field is set once in the constructor and never reassigned.
     */
    private final Provider<DispatcherProvider> dispatchersProvider;
    private final Provider<AppResourcesManager> appResourcesManagerProvider;
    private final Provider<IssueContentManager> issueContentManagerProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public MediaJavaScriptInterfaceCreator(Provider<DispatcherProvider> dispatchersProvider, Provider<AppResourcesManager> appResourcesManagerProvider, Provider<IssueContentManager> issueContentManagerProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.appResourcesManagerProvider = appResourcesManagerProvider;
        this.issueContentManagerProvider = issueContentManagerProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    /**
     * Static factory that forwards its four providers, in the same order, to the constructor;
     * every call returns a new creator.
     */
    public static MediaJavaScriptInterfaceCreator create(Provider<DispatcherProvider> dispatchersProvider, Provider<AppResourcesManager> appResourcesManagerProvider, Provider<IssueContentManager> issueContentManagerProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        return new MediaJavaScriptInterfaceCreator(dispatchersProvider, appResourcesManagerProvider, issueContentManagerProvider, coroutineScopeProvider);
    }
}
