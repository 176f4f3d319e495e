package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.actionurls.ActionUrlManagerImpl;
import com.raltalor.purple.android.actionurls.ActionUrlMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ActionUrlManagerFactory implements Factory<ActionUrlManager> {
    private final Provider<Application> applicationProvider;
    private final Provider<ActionUrlMapper> actionUrlMapperProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public ActionUrlManagerFactory(Provider<Application> applicationProvider, Provider<ActionUrlMapper> actionUrlMapperProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        this.applicationProvider = applicationProvider;
        this.actionUrlMapperProvider = actionUrlMapperProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    public static ActionUrlManagerFactory create(Provider<Application> applicationProvider, Provider<ActionUrlMapper> actionUrlMapperProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        return new ActionUrlManagerFactory(applicationProvider, actionUrlMapperProvider, coroutineScopeProvider);
    }

    @Override
    public ActionUrlManager get() {
        return new ActionUrlManagerImpl(applicationProvider.get(), actionUrlMapperProvider.get(), coroutineScopeProvider.get());
    }
}
