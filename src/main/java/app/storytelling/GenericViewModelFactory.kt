/*
 * Adapts a javax.inject Provider into a ViewModel factory that ignores the requested class and
 * returns whatever the provider yields.
 */
package app.storytelling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class GenericViewModelFactory<Type : ViewModel>(private val viewModelProvider: javax.inject.Provider<Type>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelProvider.get() as T
    }
}
