package navigation

/**
 * A fragment that is told when navigation asks for the destination it already shows.
 */
interface DestinationReselectListener {

    fun onDestinationReselected()
}
