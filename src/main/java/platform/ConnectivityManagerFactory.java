package platform;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
    private final Provider<Context> contextProvider;

    public ConnectivityManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ConnectivityManagerFactory create(Provider<Context> contextProvider) {
        return new ConnectivityManagerFactory(contextProvider);
    }

    @Override
    public ConnectivityManager get() {
        return (ConnectivityManager) contextProvider.get().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
