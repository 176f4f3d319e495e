package com.raltalor.purple.android

import androidx.lifecycle.f0_2

/**
 * Common base class that every view model in the app extends.
 */
abstract class BaseViewModel : f0_2()
