package rating;

import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.rating.RatingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import lifecycle.AppLifecycleService;

import properties.AppProperties;

public final class RatingManagerFactory implements Factory<RatingManager> {
    private final Provider<AppProperties> appPropertiesProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<AppLifecycleService> appLifecycleServiceProvider;

    public RatingManagerFactory(Provider<AppProperties> appPropertiesProvider, Provider<AppConfig> appConfigProvider, Provider<AppLifecycleService> appLifecycleServiceProvider) {
        this.appPropertiesProvider = appPropertiesProvider;
        this.appConfigProvider = appConfigProvider;
        this.appLifecycleServiceProvider = appLifecycleServiceProvider;
    }

    public static RatingManagerFactory create(Provider<AppProperties> appPropertiesProvider, Provider<AppConfig> appConfigProvider, Provider<AppLifecycleService> appLifecycleServiceProvider) {
        return new RatingManagerFactory(appPropertiesProvider, appConfigProvider, appLifecycleServiceProvider);
    }

    @Override
    public RatingManager get() {
        return new RatingManager(appPropertiesProvider.get(), appConfigProvider.get(), appLifecycleServiceProvider.get());
    }
}
