/*
 * Declares no members; NavigationHelperFactoryImpl implements it.
 */
package com.raltalor.purple.android

interface NavigationHelperFactory
