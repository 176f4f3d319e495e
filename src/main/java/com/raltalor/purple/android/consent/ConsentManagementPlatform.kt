/*
 * A marker interface with no members for the consent management platform.
 */
package com.raltalor.purple.android.consent

interface ConsentManagementPlatform
