/*
 * Static setters that each write one dependency into a field of a given HtmlOnboardingFragment.
 * Each setter stands alone, so they may run in any order. The class is never instantiated.
 */
package onboarding;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.ui.onboarding.HtmlOnboardingFragment;
import com.raltalor.purple.android.ui.onboarding.HtmlOnboardingFragmentViewModel;
import com.raltalor.purple.android.ui.web.JavaScriptInterfaceFactory;

import endpoints.EndpointConfig;

import environment.EnvironmentInfo;

import metadata.MetadataProvider;

import storytelling.ViewModelFactory;

/**
 * The JavaScript interface factory is the onboarding's web view context; the fragment keeps no
 * environment info or endpoint config.
 */
public final class HtmlOnboardingFragmentInjector {
    private HtmlOnboardingFragmentInjector() {}

    /**
     * These assignments reach the fragment's fields from another package, so those fields must
     * stay public; making one private or renaming it breaks this class at compile time.
     */
    public static void injectKioskContext(HtmlOnboardingFragment instance, KioskContext kioskContext) {
        instance.kioskContext = kioskContext;
    }

    public static void injectActionUrlManager(HtmlOnboardingFragment instance, ActionUrlManager actionUrlManager) {
        instance.actionUrlManager = actionUrlManager;
    }

    public static void injectEnvironmentInfo(HtmlOnboardingFragment instance, EnvironmentInfo environmentInfo) {
    }

    public static void injectViewModelFactory(HtmlOnboardingFragment instance, ViewModelFactory<HtmlOnboardingFragmentViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectJavaScriptInterfaceFactory(HtmlOnboardingFragment instance, JavaScriptInterfaceFactory javaScriptInterfaceFactory) {
        instance.purpleWebViewContext = javaScriptInterfaceFactory;
    }

    /**
     * The fragment gets an OnboardingManager of the same type its view model gets from
     * HtmlOnboardingFragmentViewModelFactory; whether it is the same instance depends on the
     * providers used.
     */
    public static void injectOnboardingManager(HtmlOnboardingFragment instance, OnboardingManager onboardingManager) {
        instance.onboardingManager = onboardingManager;
    }

    public static void injectEntitlementManager(HtmlOnboardingFragment instance, EntitlementManager entitlementManager) {
        instance.entitlementManager = entitlementManager;
    }

    public static void injectEndpointConfig(HtmlOnboardingFragment instance, EndpointConfig endpointConfig) {
    }

    /**
     * Typed as the MetadataProvider interface, so any implementation, MetadataManager among them,
     * can be set here.
     */
    public static void injectMetadataManager(HtmlOnboardingFragment instance, MetadataProvider metadataManager) {
        instance.metadataManager = metadataManager;
    }
}
