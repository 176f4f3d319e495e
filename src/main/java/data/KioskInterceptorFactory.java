package data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class KioskInterceptorFactory implements Factory<Interceptor> {
    private final Provider<Application> applicationProvider;

    public KioskInterceptorFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static KioskInterceptorFactory create(Provider<Application> applicationProvider) {
        return new KioskInterceptorFactory(applicationProvider);
    }

    @Override
    public Interceptor get() {
        return chain -> chain.proceed(chain.request());
    }
}
