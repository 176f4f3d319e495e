/*
 * Checks that both list kinds let code add and remove elements while the list is being iterated,
 * without failing.
 */
package app.concurrent

import listeners.Listener
import org.junit.Assert.assertEquals
import org.junit.Test

class ConcurrentUtilsTest {

    @Test
    fun listsCanChangeWhileTheyAreIterated() {
        val listeners = createListenerList()
        val first = object : Listener<String> {}
        listeners.add(first)
        // The loop sees the list as it was at the start, so it removes first once and adds one
        // listener, which leaves one.
        for (listener in listeners) {
            listeners.remove(listener)
            listeners.add(object : Listener<Int> {})
        }
        assertEquals(1, listeners.size)

        val values = createCopyOnWriteList<Int>().apply { addAll(listOf(1, 2)) }
        // forEach walks only the two original values, so 10 and 20 are each appended once.
        values.forEach { values.add(it * 10) }
        assertEquals(listOf(1, 2, 10, 20), values)
    }
}
