/*
 * Reads every AppUpdate row into a list using a given connection.
 */
package queries

import androidx.sqlite.SQLiteConnection
import entity.AppUpdate

class QueryBlock(index: Int) : (SQLiteConnection) -> List<AppUpdate> {
    override fun invoke(connection: SQLiteConnection) = connection.prepare("SELECT packageName, appName FROM AppUpdate").use {
        val updates = ArrayList<AppUpdate>()
        // Columns are read by position in SELECT order, so an empty table yields an empty list.
        while (it.step()) updates.add(AppUpdate(it.getText(0), it.getText(1)))
        updates
    }
}
