/*
 * Supplies a PurpleContentProvider through IssuePagerModule.provideContentFileResolver on each
 * call. It pairs the fetched IssueContentManager with the issue id the module derives from the
 * pager's ARG_CONTENT_ID argument.
 */
package storytelling;

import com.raltalor.purple.android.kiosk.IssueContentManager;

import content.PurpleContentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentFileResolverFactory {
    public static Factory<PurpleContentProvider> create(IssuePagerModule module, Provider<IssueContentManager> issueContentManagerProvider) {
        return () -> module.provideContentFileResolver(issueContentManagerProvider.get());
    }
}
