/*
 * This DialogFragment subclass adds no members and overrides nothing.
 */
package com.raltalor.purple.android.ui.settings

import androidx.fragment.app.DialogFragment

class IssueDeleteDialogFragment : DialogFragment()
