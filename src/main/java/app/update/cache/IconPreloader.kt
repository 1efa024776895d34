/*
 * Reads the stored updates through a query block. For each update it looks up the installed
 * package, loads its icon, and posts a notification for that app.
 */
package app.update.cache

import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import queries.QueryBlock

class IconPreloader(private val helper: NotificationHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = helper.dao
        val updates = performSuspending(dao.database, true, false, QueryBlock(5))
        for (update in updates) {
            // A null result means the package could not be found, and that update gets no
            // notification.
            val packageInfo = InstalledPackages.find(helper.context, update.packageName, helper.dao)
            // skip packages that are no longer installed
            if (packageInfo != null) {
                val bitmap = NotificationHelper.loadIcon(helper, packageInfo)
                NotificationHelper.notifyApp(helper, update.packageName, update.appName, bitmap)
            }
        }
    }
}
