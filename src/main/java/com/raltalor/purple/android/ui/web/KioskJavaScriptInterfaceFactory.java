/*
 * Empty interface; its implementation only stores a KioskJavaScriptInterfaceCreator.
 */
package com.raltalor.purple.android.ui.web;


public interface KioskJavaScriptInterfaceFactory {
}
