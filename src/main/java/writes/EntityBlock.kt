/*
 * Inserts or overwrites one AppUpdate row on a given connection.
 */
package writes

import androidx.sqlite.SQLiteConnection
import dao.AppUpdateDao
import entity.AppUpdate

class EntityBlock(dao: AppUpdateDao, index: Int, private val item: AppUpdate) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // A row that already has the same packageName is replaced. The positional VALUES depend on
        // the table's column order: packageName first, then appName.
        connection.prepare("INSERT OR REPLACE INTO AppUpdate VALUES (?, ?)").use { it.bindText(1, item.packageName); it.bindText(2, item.appName); it.step() }
    }
}
