/*
 * Static helper that assigns the dialog fragment's consentManagementPlatform field directly, and
 * the private constructor stops instances. The field sits in another package, so it must be public
 * for this assignment to compile.
 */
package cmp;

import com.raltalor.purple.android.cmp.PrivacyManagerDialogFragment;
import com.raltalor.purple.android.consent.ConsentManagementPlatform;

public final class PrivacyManagerDialogFragmentInjector {
    private PrivacyManagerDialogFragmentInjector() {}

    public static void injectConsentManagementPlatform(PrivacyManagerDialogFragment instance, ConsentManagementPlatform consentManagementPlatform) {
        instance.consentManagementPlatform = consentManagementPlatform;
    }
}
