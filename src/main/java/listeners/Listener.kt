package listeners

/**
 * Marks an object that listens for events of type [T].
 */
interface Listener<T>
