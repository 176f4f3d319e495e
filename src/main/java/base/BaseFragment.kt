/*
 * Each lifecycle override calls the matching empty onCustom* hook, so subclasses add behaviour
 * without overriding the framework methods. Attach, view creation and state saving call super
 * first, so the hook runs after the fragment is attached, the view exists or the base state is
 * written.
 */
package base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A fragment with its layout, whose subclasses hook into attach, view creation, view destruction
 * and state saving through the onCustom* methods.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    open fun onCustomAttach(context: Context) {}

    open fun onCustomViewCreated(view: View, savedInstanceState: Bundle?) {}

    open fun onCustomViewDestroyed() {}

    open fun onCustomSaveInstanceState(outState: Bundle) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onCustomAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCustomViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Runs before super, so the hook can still reach the view before it is torn down.
        onCustomViewDestroyed()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        onCustomSaveInstanceState(outState)
    }
}
