/*
 * This class sets the fragment's single injected view model factory, and a null argument leaves
 * the lateinit property unset.
 */
package com.raltalor.purple.android.ui.settings;

import storytelling.ViewModelFactory;

public final class MoveContentProgressDialogFragmentInjector {
    private MoveContentProgressDialogFragmentInjector() {}

    public static void injectViewModelFactory(MoveContentProgressDialogFragment instance, ViewModelFactory<MoveContentProgressDialogViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
