package data;

import com.raltalor.purple.android.entitlement.EntitlementApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EntitlementApiFactory implements Factory<EntitlementApi> {
    private final Provider<Retrofit> retrofitProvider;

    public EntitlementApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static EntitlementApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new EntitlementApiFactory(retrofitProvider);
    }

    @Override
    public EntitlementApi get() {
        return retrofitProvider.get().create(EntitlementApi.class);
    }
}
