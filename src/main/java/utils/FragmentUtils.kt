package utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {

    /** Pops every entry off [fragmentManager]'s back stack at once. */
    fun popBackStackCompletely(fragmentManager: FragmentManager) {
        if (fragmentManager.backStackEntryCount > 0) {
            // An inclusive pop up to the first entry's id removes that entry and everything above
            // it, emptying the stack. Immediate pops before returning.
            fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /** Shows the dialog [create] makes under [tag], unless one is shown under that tag already. */
    fun showDialogIfNotShown(fragmentManager: FragmentManager, tag: String, create: () -> DialogFragment) {
        // An existing fragment under the tag blocks a new one, so repeated calls show one dialog
        // at most.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            create().show(fragmentManager, tag)
        }
    }

    /** The fragment and each of its parents are resumed and not hidden: it is the one the user sees. */
    fun hasFocus(fragment: Fragment): Boolean = generateSequence(fragment) { it.parentFragment }.all { it.isResumed && !it.isHidden }
}
