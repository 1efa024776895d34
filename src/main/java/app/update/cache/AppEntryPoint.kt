/*
 * Declares an empty interface that has no members and no code.
 */
package app.update.cache

interface AppEntryPoint
