/*
 * Declares no members; DefaultContentAuthorizer implements it, and DataModule binds it.
 */
package data

interface ContentAuthorizer
