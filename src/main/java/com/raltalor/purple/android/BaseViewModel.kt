/*
 * Shared ViewModel superclass; it adds nothing to androidx ViewModel.
 */
package com.raltalor.purple.android

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
