/*
 * Builds a factory that, on every get(), asks the provided Retrofit to create a proxy implementing
 * EntitlementApi.
 */
package data;

import com.raltalor.purple.android.entitlement.EntitlementApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EntitlementApiFactory {
    public static Factory<EntitlementApi> create(Provider<Retrofit> retrofitProvider) {
        return () -> retrofitProvider.get().create(EntitlementApi.class);
    }
}
