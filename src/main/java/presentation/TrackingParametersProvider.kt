package presentation

/**
 * A screen that adds its own parameters to the tracking events sent below it.
 */
interface TrackingParametersProvider {

    /**
     * The parameter names and values this screen adds.
     */
    val trackingParameters: Map<String, String>
}
