/*
 * Declares two empty interfaces that have no members.
 */
package dagger.hilt.android.internal.managers

interface c_2

interface h_2
