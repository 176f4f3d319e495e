package com.raltalor.purple.android;

import dagger.internal.Factory;

import http.RequestHeaders;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class RequestHeadersInterceptorFactory implements Factory<Interceptor> {
    private final Provider<RequestHeaders> requestHeadersProvider;

    public RequestHeadersInterceptorFactory(Provider<RequestHeaders> requestHeadersProvider) {
        this.requestHeadersProvider = requestHeadersProvider;
    }

    public static RequestHeadersInterceptorFactory create(Provider<RequestHeaders> requestHeadersProvider) {
        return new RequestHeadersInterceptorFactory(requestHeadersProvider);
    }

    @Override
    public Interceptor get() {
        return chain -> chain.proceed(chain.request());
    }
}
