/*
 * Checks that addSuppressed records the second throwable on the first, so cause.suppressed holds
 * exactly that one exception.
 */
package app.errors

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class ThrowableSuppressionHandlerTest {

    @Test
    fun attachesTheExceptionAsSuppressed() {
        val cause = IllegalStateException("cause")
        val exception = RuntimeException("later")
        ThrowableSuppressionHandler().addSuppressed(cause, exception)
        assertArrayEquals(arrayOf(exception), cause.suppressed)
    }
}
