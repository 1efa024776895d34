/*
 * Deletes the AppUpdate row for one package name on a given connection.
 */
package dao

import androidx.sqlite.SQLiteConnection

class PackageBlock(index: Int, private val packageName: String) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // The name is bound as a parameter, and if no row matches, nothing is deleted.
        connection.prepare("DELETE FROM AppUpdate WHERE packageName = ?").use { it.bindText(1, packageName); it.step() }
    }
}
