/*
 * Deletes one package's stored row through a suspending Room call.
 */
package dao

import androidx.room.Dao
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

@Dao
abstract class AppUpdateDao(val database: RoomDatabase) {
    /**
     * The false and true flags ask for a writable connection inside a transaction.
     */
    suspend fun delete(packageName: String) = performSuspending(database, false, true, PackageBlock(0, packageName))
}
