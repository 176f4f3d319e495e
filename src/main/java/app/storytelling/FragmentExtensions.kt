/*
 * Returns the nearest ancestor fragment whose class is the given class or a subtype, starting at
 * the parent rather than the receiver, or null if none matches.
 */
package app.storytelling

import androidx.fragment.app.Fragment

fun <T : Fragment> Fragment.findAncestorFragment(clazz: Class<T>): T? {

    var current: Fragment? = this.parentFragment

    while (current != null) {

        if (clazz.isAssignableFrom(current.javaClass)) {
            @Suppress("UNCHECKED_CAST")
            return current as T
        }

        current = current.parentFragment
    }

    return null
}
