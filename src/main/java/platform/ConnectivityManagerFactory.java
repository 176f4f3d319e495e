/*
 * Each get() looks up the system connectivity service through the provided Context and casts it to
 * ConnectivityManager.
 */
package platform;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityManagerFactory {
    public static Factory<ConnectivityManager> create(Provider<Context> contextProvider) {
        return () -> (ConnectivityManager) contextProvider.get().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
