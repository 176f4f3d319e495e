/*
 * Builds a Dagger Factory whose get() creates a new AppStatusChecker on every call. It fetches the
 * AppStatusManager and PurpleAppResourcesManager from their providers at that moment, not when
 * create() runs.
 */
package status;

import com.raltalor.purple.android.resources.PurpleAppResourcesManager;
import com.raltalor.purple.android.status.AppStatusChecker;
import com.raltalor.purple.android.status.AppStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStatusCheckerFactory {
    public static Factory<AppStatusChecker> create(Provider<AppStatusManager> appStatusManagerProvider, Provider<PurpleAppResourcesManager> purpleAppResourcesManagerProvider) {
        return () -> new AppStatusChecker(appStatusManagerProvider.get(), purpleAppResourcesManagerProvider.get());
    }
}
