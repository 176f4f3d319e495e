/*
 * This DialogFragment holds a single injected ViewModelFactory typed to
 * DeleteContentProgressDialogViewModel.
 */
package com.raltalor.purple.android.ui.settings

import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import storytelling.ViewModelFactory

class DeleteContentProgressDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DeleteContentProgressDialogViewModel>
}
