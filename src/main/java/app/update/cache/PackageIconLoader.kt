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
        val database = helper.dao
        // Deleting before inserting keeps a single row per package name, holding the current item.
        database.delete(item.packageName)
        performSuspending(database.database, false, true, EntityBlock(database, 1, item))
        val bitmap = NotificationHelper.loadIcon(helper, packageInfo)
        NotificationHelper.notifyApp(helper, item.packageName, item.appName, bitmap)
    }
}
