package tracking

/**
 * The tracking that a screen reports to.
 */
interface Tracker
