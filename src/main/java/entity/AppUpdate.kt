/*
 * Room entity with one row per package, keyed by package name.
 */
package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppUpdate(@PrimaryKey val packageName: String, val appName: String)
