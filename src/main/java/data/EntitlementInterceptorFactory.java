/*
 * Builds a factory of OkHttp interceptors. Each interceptor forwards the request unchanged down
 * the chain and returns the chain's response as it is.
 */
package data;

import com.raltalor.purple.android.entitlement.EntitlementManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class EntitlementInterceptorFactory {
    public static Factory<Interceptor> create(Provider<EntitlementManager> entitlementManagerProvider) {
        return () -> chain -> chain.proceed(chain.request());
    }
}
