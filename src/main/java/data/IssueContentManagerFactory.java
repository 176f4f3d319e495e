/*
 * A Dagger factory class that serves IssueContentManager by resolving a PurpleIssueContentManager
 * and returning it under the interface. Its private constructor leaves create() as the only way
 * in.
 */
package data;

import com.raltalor.purple.android.kiosk.IssueContentManager;
import com.raltalor.purple.android.kiosk.PurpleIssueContentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueContentManagerFactory implements Factory<IssueContentManager> {
    private final Provider<PurpleIssueContentManager> purpleIssueContentManagerProvider;

    private IssueContentManagerFactory(Provider<PurpleIssueContentManager> purpleIssueContentManagerProvider) {
        this.purpleIssueContentManagerProvider = purpleIssueContentManagerProvider;
    }

    public static IssueContentManagerFactory create(Provider<PurpleIssueContentManager> purpleIssueContentManagerProvider) {
        return new IssueContentManagerFactory(purpleIssueContentManagerProvider);
    }

    /**
     * Being static, this lets a caller bind a manager it already holds. It returns the same
     * object, only typed as the interface.
     */
    public static IssueContentManager provideIssueContentManager(PurpleIssueContentManager purpleIssueContentManager) {
        return purpleIssueContentManager;
    }

    @Override
    public IssueContentManager get() {
        // Resolves the provider afresh on every call; this class keeps no instance.
        return provideIssueContentManager(purpleIssueContentManagerProvider.get());
    }
}
