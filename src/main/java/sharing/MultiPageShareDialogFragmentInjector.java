package sharing;

import app.storytelling.StorytellingContentSource;

import com.raltalor.purple.android.presenter.storytelling.sharing.MultiPageShareDialogFragment;

public final class MultiPageShareDialogFragmentInjector {
    private MultiPageShareDialogFragmentInjector() {}

    public static void injectStorytellingContentSource(MultiPageShareDialogFragment instance, StorytellingContentSource storytellingContentSource) {
    }

    public static void injectShareManager(MultiPageShareDialogFragment instance, SharingManager shareManager) {
        instance.sharingManager = shareManager;
    }
}
