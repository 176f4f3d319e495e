/*
 * Fixes GenericViewModelFactory to a single ViewModel type and hands it the Provider for that
 * type.
 */
package storytelling

import androidx.lifecycle.ViewModel
import app.storytelling.GenericViewModelFactory
import javax.inject.Provider

/**
 * The Provider is not stored here; it goes straight to the base class.
 */
class ViewModelFactory<Type : ViewModel>(viewModelProvider: Provider<Type>) : GenericViewModelFactory<Type>(viewModelProvider)
