/*
 * Each get() resolves the configuration manager and onboarding manager and builds a new
 * HtmlOnboardingFragmentViewModel from them; nothing is resolved before get() is called.
 */
package onboarding;

import com.raltalor.purple.android.config.ConfigurationManager;
import com.raltalor.purple.android.ui.onboarding.HtmlOnboardingFragmentViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HtmlOnboardingFragmentViewModelFactory {
    public static Factory<HtmlOnboardingFragmentViewModel> create(Provider<ConfigurationManager> configValuesProvider, Provider<OnboardingManager> onboardingManagerProvider) {
        return () -> new HtmlOnboardingFragmentViewModel(configValuesProvider.get(), onboardingManagerProvider.get());
    }
}
