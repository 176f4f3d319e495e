package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app's managers run their work on.
 */
interface DispatcherProvider {

    fun background(): CoroutineDispatcher

    /** The dispatcher for blocking reads and writes: the local database, files. */
    val io: CoroutineDispatcher
        get() = Dispatchers.IO
}

class DefaultDispatcherProvider : DispatcherProvider {

    /**
     * Same as io here, so background work also runs on the IO pool.
     */
    override fun background(): CoroutineDispatcher = Dispatchers.IO
}
