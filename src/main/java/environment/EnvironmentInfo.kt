/*
 * Declares an empty interface and its one member-less implementation.
 */
package environment

interface EnvironmentInfo

class EnvironmentInfoImpl : EnvironmentInfo
