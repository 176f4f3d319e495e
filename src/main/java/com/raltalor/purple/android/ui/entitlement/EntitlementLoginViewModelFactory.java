/*
 * This interface has no members, and EntitlementLoginViewModelFactoryImpl implements it.
 */
package com.raltalor.purple.android.ui.entitlement;


public interface EntitlementLoginViewModelFactory {
}
