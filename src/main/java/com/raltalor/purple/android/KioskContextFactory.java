/*
 * Exposes PurpleKioskContext as KioskContext; each get() returns the provider's object, the type
 * FeedbackEmailHelperFactory takes through its kioskContextProvider.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.kiosk.PurpleKioskContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KioskContextFactory {
    public static Factory<KioskContext> create(Provider<PurpleKioskContext> purpleKioskContextProvider) {
        return () -> purpleKioskContextProvider.get();
    }
}
