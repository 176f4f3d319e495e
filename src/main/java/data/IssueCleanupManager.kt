/*
 * Declares a member-less type under which issue cleanup managers are handed out.
 */
package data

interface IssueCleanupManager
