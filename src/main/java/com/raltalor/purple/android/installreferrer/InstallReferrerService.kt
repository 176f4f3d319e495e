/*
 * An interface with no members; AndroidInstallReferrerService implements it.
 */
package com.raltalor.purple.android.installreferrer

interface InstallReferrerService
