package com.raltalor.purple.android;

import com.raltalor.purple.android.entitlement.PurpleUserManager;
import com.raltalor.purple.android.entitlement.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManagerFactory implements Factory<UserManager> {
    private final Provider<PurpleUserManager> purpleUserManagerProvider;

    public UserManagerFactory(Provider<PurpleUserManager> purpleUserManagerProvider) {
        this.purpleUserManagerProvider = purpleUserManagerProvider;
    }

    public static UserManagerFactory create(Provider<PurpleUserManager> purpleUserManagerProvider) {
        return new UserManagerFactory(purpleUserManagerProvider);
    }

    @Override
    public UserManager get() {
        return purpleUserManagerProvider.get();
    }
}
