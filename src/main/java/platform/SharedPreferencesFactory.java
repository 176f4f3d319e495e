/*
 * Opens the app's private shared preferences on each get(). Because the constructor is private,
 * create is the only way to make a factory.
 */
package platform;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    private SharedPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(contextProvider);
    }

    @Override
    public SharedPreferences get() {
        // The name is the package name plus _preferences, so package a.b gives a.b_preferences,
        // the file that Android's default shared preferences use.
        return contextProvider.get().getSharedPreferences(contextProvider.get().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
