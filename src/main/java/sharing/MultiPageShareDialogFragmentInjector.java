/*
 * Fills the public fields of a MultiPageShareDialogFragment: the sharing manager as given, and,
 * from the content source, only the issue pager configuration.
 */
package sharing;

import app.storytelling.StorytellingContentSource;

import com.raltalor.purple.android.presenter.storytelling.sharing.MultiPageShareDialogFragment;

import storytelling.IssuePagerContentSource;

public final class MultiPageShareDialogFragmentInjector {
    private MultiPageShareDialogFragmentInjector() {}

    public static void injectStorytellingContentSource(MultiPageShareDialogFragment instance, StorytellingContentSource storytellingContentSource) {
        // The source must be an IssuePagerContentSource, since any other implementation throws
        // ClassCastException here; the source itself is not kept.
        instance.issuePagerConfiguration = ((IssuePagerContentSource) storytellingContentSource).getIssuePagerConfiguration();
    }

    public static void injectShareManager(MultiPageShareDialogFragment instance, SharingManager shareManager) {
        instance.sharingManager = shareManager;
    }
}
