/*
 * These static setters fill the five injected properties of HtmlEntitlementLoginFragment, one
 * backing field per method. The setters touch different fields, so their order is free, but each
 * must run before its property is first read. Passing null leaves that lateinit property unset,
 * and a later read throws UninitializedPropertyAccessException.
 */
package com.raltalor.purple.android.ui.entitlement;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.kiosk.PurpleKioskContext;
import com.raltalor.purple.android.menu.MenuManager;
import com.raltalor.purple.android.ui.web.JavaScriptInterfaceFactory;

public final class HtmlEntitlementLoginFragmentInjector {
    /**
     * The constructor is private because the class only groups static methods.
     */
    private HtmlEntitlementLoginFragmentInjector() {}

    public static void injectActionUrlManager(HtmlEntitlementLoginFragment instance, ActionUrlManager actionUrlManager) {
        instance.actionUrlManager = actionUrlManager;
    }

    public static void injectAppMenuManager(HtmlEntitlementLoginFragment instance, MenuManager appMenuManager) {
        instance.appMenuManager = appMenuManager;
    }

    /**
     * The parameter takes PurpleKioskContext to match the fragment's property type exactly.
     */
    public static void injectKioskContext(HtmlEntitlementLoginFragment instance, PurpleKioskContext kioskContext) {
        instance.kioskContext = kioskContext;
    }

    public static void injectViewModelFactory(HtmlEntitlementLoginFragment instance, EntitlementLoginViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectJavaScriptInterfaceFactory(HtmlEntitlementLoginFragment instance, JavaScriptInterfaceFactory javaScriptInterfaceFactory) {
        instance.javaScriptInterfaceFactory = javaScriptInterfaceFactory;
    }
}
