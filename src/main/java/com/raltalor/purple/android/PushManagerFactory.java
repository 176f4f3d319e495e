/*
 * Binds the PushManager interface to PurplePushManager: get returns exactly what the concrete
 * provider yields, without wrapping it.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.push.PurplePushManager;
import com.raltalor.purple.android.push.PushManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushManagerFactory {
    public static Factory<PushManager> create(Provider<PurplePushManager> purplePushManagerProvider) {
        return () -> purplePushManagerProvider.get();
    }
}
