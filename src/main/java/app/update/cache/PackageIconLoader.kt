/*
 * Replaces the stored row for the item's package with the item itself. It then loads the package's
 * icon and posts a notification for that app.
 */
package app.update.cache

import android.content.pm.PackageInfo
import androidx.room.util.performSuspending
import entity.AppUpdate
import kotlinx.coroutines.CoroutineScope
import writes.EntityBlock

class PackageIconLoader(
    private val helper: NotificationHelper,
    private val item: AppUpdate,
    private val packageInfo: PackageInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = helper.dao
        // The delete runs before the write, so an earlier row for this package is removed before
        // the new item is stored.
        dao.delete(item.packageName)
        performSuspending(dao.database, false, true, EntityBlock(dao, 1, item))
        val bitmap = NotificationHelper.loadIcon(helper, packageInfo)
        NotificationHelper.notifyApp(helper, item.packageName, item.appName, bitmap)
    }
}
