package com.raltalor.purple.android.actionurls

import android.net.Uri

fun Uri.toPurpleResourceUri(): Uri {
    if (scheme != "resource") {
        throw IllegalArgumentException("This only works with resource://dynamic-URLs, got: ")
    }
    if (host != "dynamic") {
        throw IllegalArgumentException("This only works with resource://dynamic-URLs")
    }
    return Uri.parse("purple://app/resource/dynamic")
        .buildUpon()
        .appendEncodedPath(encodedPath)
        .encodedQuery(encodedQuery)
        .encodedFragment(encodedFragment)
        .build()
}
