/*
 * Abstract fragment type that adds no members to BaseTrackedFragment.
 */
package app.storytelling

import tracking.BaseTrackedFragment

abstract class BaseStorytellingTrackedFragment : BaseTrackedFragment()
