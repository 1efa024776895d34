package app.update.cache

import android.content.pm.PackageInfo
import androidx.room.util.performSuspending
import entity.AppUpdate
import kotlinx.coroutines.CoroutineScope
import writes.EntityBlock

class PackageIconLoader(
    private val helper: v_2,
    private val item: AppUpdate,
    private val packageInfo: PackageInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = helper.c
        // Deleting before inserting keeps a single row per package name, holding the current item.
        database.delete(item.packageName)
        performSuspending(database.database, false, true, EntityBlock(database, 1, item))
        val bitmap = v_2.c(helper, packageInfo)
        v_2.a(helper, item.packageName, item.appName, bitmap)
    }
}
