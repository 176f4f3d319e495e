/*
 * Dagger factory for sharing. Each get fetches the ConfigurationManager at that call and builds a
 * new SharingManager from it.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.config.ConfigurationManager;

import dagger.internal.Factory;

import data.KioskManager;

import javax.inject.Provider;

import sharing.SharingManager;

public final class ShareManagerFactory {
    public static Factory<SharingManager> create(Provider<ConfigurationManager> configValuesProvider, Provider<KioskManager> kioskManagerProvider) {
        return () -> new SharingManager(configValuesProvider.get());
    }
}
