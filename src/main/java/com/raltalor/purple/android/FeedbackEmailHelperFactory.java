/*
 * Each get() constructs a new FeedbackEmailHelper from seven dependencies resolved at that call,
 * in the constructor's order: the application, AppResourcesManager, DeviceIdManager, KioskContext,
 * the PresenterManager from presenterRegistryProvider, TrackingManager and AppIdentity.
 * AppResourcesManagerFactory, DeviceIdManagerFactory and KioskContextFactory also provide three of
 * these types by exposing concrete classes as the interfaces.
 */
package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.feedback.FeedbackEmailHelper;
import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.tracking.TrackingManager;

import dagger.internal.Factory;

import deviceid.DeviceIdManager;

import identity.AppIdentity;

import javax.inject.Provider;

import presentation.PresenterManager;

import resources.AppResourcesManager;

public final class FeedbackEmailHelperFactory {
    public static Factory<FeedbackEmailHelper> create(Provider<Application> applicationProvider, Provider<AppResourcesManager> appResourcesManagerProvider, Provider<DeviceIdManager> deviceIdManagerProvider, Provider<KioskContext> kioskContextProvider, Provider<PresenterManager> presenterRegistryProvider, Provider<TrackingManager> trackingManagerProvider, Provider<AppIdentity> appIdentityProvider) {
        return () -> new FeedbackEmailHelper(applicationProvider.get(), appResourcesManagerProvider.get(), deviceIdManagerProvider.get(), kioskContextProvider.get(), presenterRegistryProvider.get(), trackingManagerProvider.get(), appIdentityProvider.get());
    }
}
