package tracking

/**
 * The tracking that a screen reports to (the tracking issue gives its members).
 */
interface Tracker
