package http

/**
 * The headers the app's requests carry (the DI graph issue gives its constructor).
 */
class RequestHeaders
