package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A pager adapter whose pages are child fragments of [fragment]; only the shown page is resumed.
 */
abstract class FragmentPagerAdapterBase(fragment: Fragment) :
    FragmentPagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
