package messaging

/**
 * A push message, with the message of the transport that delivered it.
 */
class PushMessage(val originalMessage: Any)
