/*
 * Each get() builds a new OnboardingManager from the three providers. Separate instances still
 * agree on whether onboarding is off, since that flag is read from and written to AppProperties'
 * shared preferences.
 */
package onboarding;

import com.raltalor.purple.android.config.ConfigurationManager;
import com.raltalor.purple.android.config.DynamicConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import properties.AppProperties;

public final class OnboardingManagerFactory {
    public static Factory<OnboardingManager> create(Provider<ConfigurationManager> configValuesProvider, Provider<DynamicConfigProvider> dynamicConfigManagerProvider, Provider<AppProperties> appPropertiesProvider) {
        return () -> new OnboardingManager(configValuesProvider.get(), dynamicConfigManagerProvider.get(), appPropertiesProvider.get());
    }
}
