/*
 * Declares an empty class with neither state nor members.
 */
package firebase

class ApplicationDependencies
