package com.raltalor.purple.android.actionurls

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DynamicResourceUrlTest {

    @Test
    fun dynamicResourceBecomesAppResourceKeepingPathQueryAndFragment() {
        val uri = Uri.parse("resource://dynamic/img/a%20b.png?w=2&h=3#top").toPurpleResourceUri()
        assertEquals("purple", uri.scheme)
        assertEquals("app", uri.host)
        // The escaped space comes back decoded in the path segment, while query and fragment carry
        // over unchanged.
        assertEquals(listOf("resource", "dynamic", "img", "a b.png"), uri.pathSegments)
        assertEquals("w=2&h=3", uri.encodedQuery)
        assertEquals("top", uri.fragment)
    }

    @Test
    fun otherSchemesAndHostsAreRejected() {
        assertThrows(IllegalArgumentException::class.java) { Uri.parse("https://dynamic/x").toPurpleResourceUri() }
        assertThrows(IllegalArgumentException::class.java) { Uri.parse("resource://static/x").toPurpleResourceUri() }
    }
}
