/*
 * Each get() resolves app properties, app config and the lifecycle service and builds a new
 * RatingManager from them; nothing is resolved earlier.
 */
package rating;

import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.rating.RatingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import lifecycle.AppLifecycleService;

import properties.AppProperties;

public final class RatingManagerFactory {
    public static Factory<RatingManager> create(Provider<AppProperties> appPropertiesProvider, Provider<AppConfig> appConfigProvider, Provider<AppLifecycleService> appLifecycleServiceProvider) {
        return () -> new RatingManager(appPropertiesProvider.get(), appConfigProvider.get(), appLifecycleServiceProvider.get());
    }
}
