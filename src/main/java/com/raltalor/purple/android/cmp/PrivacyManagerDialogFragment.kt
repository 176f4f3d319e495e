/*
 * A dialog fragment whose ConsentManagementPlatform is set by field injection; reading the
 * lateinit field before injection throws.
 */
package com.raltalor.purple.android.cmp

import androidx.fragment.app.DialogFragment
import com.raltalor.purple.android.consent.ConsentManagementPlatform
import javax.inject.Inject

class PrivacyManagerDialogFragment : DialogFragment() {

    @Inject
    lateinit var consentManagementPlatform: ConsentManagementPlatform
}
