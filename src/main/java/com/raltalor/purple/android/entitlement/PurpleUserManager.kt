/*
 * Implements UserManager, holding AppProperties, with no members of its own.
 */
package com.raltalor.purple.android.entitlement

import properties.AppProperties

class PurpleUserManager(
    private val appProperties: AppProperties
) : UserManager
