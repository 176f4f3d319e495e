package com.raltalor.purple.android

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The main activity's state that its screens share: whether its start may go on past the
 * onboarding, and whether the home screen is being opened.
 */
class MainActivityViewModel : ViewModel() {

    /**
     * Starts false; continueAppStart sets it true and nothing here sets it back.
     */
    private val _appStartContinued = MutableStateFlow(false)
    val appStartContinued: StateFlow<Boolean> = _appStartContinued.asStateFlow()

    /**
     * Drives MainActivity's loading view: true shows it, false hides it.
     */
    private val _homeNavigationRunning = MutableStateFlow(false)
    val homeNavigationRunning: StateFlow<Boolean> = _homeNavigationRunning.asStateFlow()

    fun continueAppStart() {
        _appStartContinued.value = true
    }

    fun startHomeNavigation() {
        _homeNavigationRunning.value = true
    }

    fun finishHomeNavigation() {
        _homeNavigationRunning.value = false
    }
}
