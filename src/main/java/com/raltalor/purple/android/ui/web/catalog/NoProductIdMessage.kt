/*
 * A lambda that supplies the fixed message for a missing or invalid productId.
 */
package com.raltalor.purple.android.ui.web.catalog

internal val noProductIdMessage: () -> String = { "No valid productId provided" }
