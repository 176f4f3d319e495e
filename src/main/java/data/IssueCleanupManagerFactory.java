/*
 * A Dagger factory class that serves IssueCleanupManager by resolving a PurpleIssueCleanupManager
 * and returning it under the interface. Instances come only from create(), since the constructor
 * is private.
 */
package data;

import com.raltalor.purple.android.kiosk.PurpleIssueCleanupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueCleanupManagerFactory implements Factory<IssueCleanupManager> {
    private final Provider<PurpleIssueCleanupManager> purpleIssueCleanupManagerProvider;

    private IssueCleanupManagerFactory(Provider<PurpleIssueCleanupManager> purpleIssueCleanupManagerProvider) {
        this.purpleIssueCleanupManagerProvider = purpleIssueCleanupManagerProvider;
    }

    public static IssueCleanupManagerFactory create(Provider<PurpleIssueCleanupManager> purpleIssueCleanupManagerProvider) {
        return new IssueCleanupManagerFactory(purpleIssueCleanupManagerProvider);
    }

    /**
     * Being static, this can bind a manager the caller already holds without a factory instance.
     * It returns the same object, only widened.
     */
    public static IssueCleanupManager provideIssueCleanupManager(PurpleIssueCleanupManager purpleIssueCleanupManager) {
        return purpleIssueCleanupManager;
    }

    @Override
    public IssueCleanupManager get() {
        // The provider is resolved on every call, so whether the same manager comes back depends
        // on that provider.
        return provideIssueCleanupManager(purpleIssueCleanupManagerProvider.get());
    }
}
