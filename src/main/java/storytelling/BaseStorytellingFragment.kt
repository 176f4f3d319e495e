package storytelling

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.raltalor.purple.android.ui.ActionBarConfig

/**
 * The base of the reader's storytelling screens: subclasses hook into attach, view creation and
 * view destruction, and tell the activity their action bar config and tracking parameters.
 */
abstract class BaseStorytellingFragment : Fragment() {

    open fun onCustomAttach(context: Context) {}

    open fun onCustomViewCreated(view: View, savedInstanceState: Bundle?) {}

    open fun onCustomDestroyView() {}

    /**
     * Called by the activity when the user presses back while this screen is shown.
     */
    abstract fun onBackPressed()

    abstract fun getActionBarConfig(): ActionBarConfig?

    abstract fun getTrackingParameters(): Map<String, String>

    /**
     * Calls super first, so the subclass hook runs on an attached fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onCustomAttach(context)
    }

    /**
     * Calls super first, so the hook runs after the framework has handled the new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCustomViewCreated(view, savedInstanceState)
    }

    /**
     * The hook runs before super, the reverse of attach and view creation. Subclass cleanup comes
     * before the framework's.
     */
    override fun onDestroyView() {
        onCustomDestroyView()
        super.onDestroyView()
    }
}
