/*
 * This class sets the fragment's only injected property, its view model factory, and a null
 * argument leaves the lateinit property unset.
 */
package com.raltalor.purple.android.ui.settings;

import storytelling.ViewModelFactory;

public final class DeleteContentProgressDialogFragmentInjector {
    private DeleteContentProgressDialogFragmentInjector() {}

    public static void injectViewModelFactory(DeleteContentProgressDialogFragment instance, ViewModelFactory<DeleteContentProgressDialogViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
