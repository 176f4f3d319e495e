/*
 * A marker interface with no members, for types to implement.
 */
package push

interface PushApi
