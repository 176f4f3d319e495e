/*
 * Dagger factory typed as the ActionUrlManager interface that builds ActionUrlManagerImpl, so
 * injection points see only the interface. Each get() makes a new instance from the application,
 * mapper and coroutine scope providers.
 */
package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.actionurls.ActionUrlManagerImpl;
import com.raltalor.purple.android.actionurls.ActionUrlMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ActionUrlManagerFactory {
    public static Factory<ActionUrlManager> create(Provider<Application> applicationProvider, Provider<ActionUrlMapper> actionUrlMapperProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        return () -> new ActionUrlManagerImpl(applicationProvider.get(), actionUrlMapperProvider.get(), coroutineScopeProvider.get());
    }
}
