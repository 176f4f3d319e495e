/*
 * An abstract Fragment that adds no members of its own.
 */
package tracking

import androidx.fragment.app.Fragment

abstract class BaseTrackedFragment : Fragment()
