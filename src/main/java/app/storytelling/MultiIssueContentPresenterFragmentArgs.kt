/*
 * Holds the two required navigation arguments of the multi-issue presenter fragment and rebuilds
 * them from a Bundle. fromBundle checks each key in turn, openContentParams first. It throws if a
 * key is absent or maps to null, so a bundle missing either value never yields an instance.
 */
package app.storytelling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.raltalor.purple.android.kiosk.OpenContentParams
import java.io.Serializable

data class MultiIssueContentPresenterFragmentArgs(
    val openContentParams: OpenContentParams,
    val optionalExtras: Bundle
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiIssueContentPresenterFragmentArgs {
            // Set so that Parcelable values in the bundle are unmarshalled with this class's
            // loader, which can resolve OpenContentParams.
            bundle.classLoader = MultiIssueContentPresenterFragmentArgs::class.java.classLoader
            val __openContentParams : OpenContentParams?
            if (bundle.containsKey("openContentParams")) {
              // Guard on the declared type: if OpenContentParams were neither Parcelable nor
              // Serializable, reading would throw UnsupportedOperationException instead.
              if (Parcelable::class.java.isAssignableFrom(OpenContentParams::class.java) ||
                  Serializable::class.java.isAssignableFrom(OpenContentParams::class.java)) {
                __openContentParams = bundle.get("openContentParams") as OpenContentParams?
              } else {
                throw UnsupportedOperationException(OpenContentParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
              }
              // A key that is present but holds null is rejected just like a missing key, though
              // with a different message.
              if (__openContentParams == null) {
                throw IllegalArgumentException("Argument \"openContentParams\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"openContentParams\" is missing and does not have an android:defaultValue")
            }
            val __optionalExtras : Bundle?
            if (bundle.containsKey("optionalExtras")) {
              if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                  Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                __optionalExtras = bundle.get("optionalExtras") as Bundle?
              } else {
                throw UnsupportedOperationException(Bundle::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
              }
              if (__optionalExtras == null) {
                throw IllegalArgumentException("Argument \"optionalExtras\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"optionalExtras\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here, so smart casts let them pass as the constructor's
            // non-null parameters.
            return MultiIssueContentPresenterFragmentArgs(__openContentParams,
                __optionalExtras)
        }
    }
}
