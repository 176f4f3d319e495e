/*
 * Dagger factory for the app's action URL handler. Each get asks all five providers at that moment
 * and builds a new handler. Because a MainActivity goes in, each handler keeps a reference to the
 * activity it was built with.
 */
package com.raltalor.purple.android.actionurls;

import com.raltalor.purple.android.MainActivity;
import com.raltalor.purple.android.config.ConfigurationManager;
import com.raltalor.purple.android.feedback.FeedbackEmailHelper;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class PurpleAppActionUrlHandlerFactory {
    public static Factory<PurpleAppActionUrlHandler> create(Provider<MainActivity> mainActivityProvider, Provider<ActionUrlManager> actionUrlManagerProvider, Provider<ConfigurationManager> configValuesProvider, Provider<FeedbackEmailHelper> feedbackEmailHelperProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return () -> new PurpleAppActionUrlHandler(mainActivityProvider.get(), actionUrlManagerProvider.get(), configValuesProvider.get(), feedbackEmailHelperProvider.get(), dispatchersProvider.get());
    }
}
