/*
 * Binds the UserManager interface to PurpleUserManager: get returns exactly what the concrete
 * provider yields, so both types share one instance whenever that provider does.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.entitlement.PurpleUserManager;
import com.raltalor.purple.android.entitlement.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManagerFactory {
    public static Factory<UserManager> create(Provider<PurpleUserManager> purpleUserManagerProvider) {
        return () -> purpleUserManagerProvider.get();
    }
}
