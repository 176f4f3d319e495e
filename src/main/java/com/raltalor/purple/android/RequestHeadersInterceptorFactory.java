/*
 * Dagger factory for the OkHttp interceptor. Each get returns a new lambda that passes the chain's
 * request on with proceed.
 */
package com.raltalor.purple.android;

import dagger.internal.Factory;

import http.RequestHeaders;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class RequestHeadersInterceptorFactory {
    public static Factory<Interceptor> create(Provider<RequestHeaders> requestHeadersProvider) {
        return () -> chain -> chain.proceed(chain.request());
    }
}
