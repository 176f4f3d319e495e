/*
 * Keeps providers for dispatchers, action URLs and the consent management platform as final
 * fields. Neither the constructor nor create calls get on them, so building this creator resolves
 * none of those dependencies.
 */
package consentbridge;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.consent.ConsentManagementPlatform;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class ConsentJavaScriptInterfaceCreator {
    private final Provider<DispatcherProvider> dispatchersProvider;
    private final Provider<ActionUrlManager> actionUrlManagerProvider;
    private final Provider<ConsentManagementPlatform> consentManagementPlatformProvider;

    public ConsentJavaScriptInterfaceCreator(Provider<DispatcherProvider> dispatchersProvider, Provider<ActionUrlManager> actionUrlManagerProvider, Provider<ConsentManagementPlatform> consentManagementPlatformProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.actionUrlManagerProvider = actionUrlManagerProvider;
        this.consentManagementPlatformProvider = consentManagementPlatformProvider;
    }

    /**
     * Static factory that forwards its three providers to the constructor in the same order; every
     * call returns a new creator.
     */
    public static ConsentJavaScriptInterfaceCreator create(Provider<DispatcherProvider> dispatchersProvider, Provider<ActionUrlManager> actionUrlManagerProvider, Provider<ConsentManagementPlatform> consentManagementPlatformProvider) {
        return new ConsentJavaScriptInterfaceCreator(dispatchersProvider, actionUrlManagerProvider, consentManagementPlatformProvider);
    }
}
