/*
 * This DialogFragment holds one injected ViewModelFactory typed to
 * MoveContentProgressDialogViewModel.
 */
package com.raltalor.purple.android.ui.settings

import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import storytelling.ViewModelFactory

class MoveContentProgressDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MoveContentProgressDialogViewModel>
}
