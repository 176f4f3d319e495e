/*
 * Builds a three-level fragment tree on a Robolectric activity and checks findAncestorFragment.
 * The function returns the nearest parent of the given class and never the receiver itself.
 */
package app.storytelling

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentExtensionsTest {

    class Outer : Fragment()
    class Middle : Fragment()

    @Test
    fun findsTheNearestMatchingAncestorButNeverItself() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val outer = Outer()
        /**
         * commitNow attaches each fragment at once, so its childFragmentManager can take the next
         * level.
         */
        activity.supportFragmentManager.beginTransaction().add(outer, "outer").commitNow()
        val middle = Middle()
        outer.childFragmentManager.beginTransaction().add(middle, "middle").commitNow()
        val inner = Outer()
        middle.childFragmentManager.beginTransaction().add(inner, "inner").commitNow()

        /**
         * inner is itself an Outer, but the search starts at its parent and passes over middle,
         * returning outer.
         */
        assertSame(outer, inner.findAncestorFragment(Outer::class.java))
        /**
         * Fragment matches every level, so the nearest parent, middle, wins.
         */
        assertSame(middle, inner.findAncestorFragment(Fragment::class.java))
        /**
         * outer has no parent fragment, so nothing is found.
         */
        assertNull(outer.findAncestorFragment(Outer::class.java))
    }
}
