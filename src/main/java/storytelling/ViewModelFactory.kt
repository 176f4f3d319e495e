package storytelling

import androidx.lifecycle.ViewModel
import app.storytelling.GenericViewModelFactory
import javax.inject.Provider

/**
 * The graph's name for the view model factory of a screen.
 */
class ViewModelFactory<T : ViewModel>(provider: Provider<T>) : GenericViewModelFactory<T>(provider)
