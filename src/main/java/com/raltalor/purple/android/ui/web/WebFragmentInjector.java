/*
 * Five static methods, each taking the web fragment and one dependency; their bodies are empty, so
 * the fragment keeps no reference to any argument and a call changes nothing.
 */
package com.raltalor.purple.android.ui.web;

import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;
import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.menu.MenuManager;

import resources.AppResourcesManager;

public final class WebFragmentInjector {
    private WebFragmentInjector() {}

    public static void injectKioskContext(WebFragment instance, KioskContext kioskContext) {
    }

    public static void injectConnectivityMonitor(WebFragment instance, ConnectivityMonitor connectivityMonitor) {
    }

    public static void injectAppMenuManager(WebFragment instance, MenuManager appMenuManager) {
    }

    public static void injectAppResourcesManager(WebFragment instance, AppResourcesManager appResourcesManager) {
    }

    /**
     * The JavaScriptInterfaceFactory given here is not kept anywhere on the fragment.
     */
    public static void injectJavaScriptInterfaceFactory(WebFragment instance, JavaScriptInterfaceFactory javaScriptInterfaceFactory) {
    }
}
