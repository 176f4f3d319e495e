package host

/**
 * What a screen's host activity does for it; [com.raltalor.purple.android.NavigationHost] names the
 * members.
 */
interface HostCallbacks
