package utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Replaces what [container] shows with [fragment], on the back stack under [name] if asked.
 */
fun FragmentManager.replaceFragment(
    fragment: Fragment,
    @IdRes container: Int,
    addToBackStack: Boolean,
    name: String?
) {
    // name is used only when the transaction goes on the back stack.
    val transaction = beginTransaction().replace(container, fragment)
    if (addToBackStack) {
        transaction.addToBackStack(name)
    }
    // commit() runs asynchronously and throws if the manager's state is already saved.
    transaction.commit()
}
