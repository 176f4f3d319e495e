package endpoints

/**
 * The app's service endpoints (the catalog issue gives its members).
 */
class EndpointConfig
