/*
 * Creates copy-on-write lists, whose iterators see a snapshot unaffected by concurrent writes, and
 * reads the current thread's id.
 */
package app.concurrent

import java.util.concurrent.CopyOnWriteArrayList
import listeners.Listener

fun createListenerList(): MutableList<Listener<*>> {

    return CopyOnWriteArrayList()
}

fun <T> createCopyOnWriteList(): MutableList<T>  {

    return CopyOnWriteArrayList()
}

fun currentThreadId(): Long {

    return Thread.currentThread().id
}
