/*
 * Builds a factory that makes a new EndpointConfig on each get(), from the resolved Application
 * and ConfigurationManager in that order.
 */
package endpoints;

import android.app.Application;

import com.raltalor.purple.android.config.ConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndpointConfigFactory {
    public static Factory<EndpointConfig> create(Provider<Application> applicationProvider, Provider<ConfigurationManager> configValuesProvider) {
        return () -> new EndpointConfig(applicationProvider.get(), configValuesProvider.get());
    }
}
