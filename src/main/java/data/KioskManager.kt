/*
 * Declares a member-less type under which kiosk managers are handed out.
 */
package data

interface KioskManager
