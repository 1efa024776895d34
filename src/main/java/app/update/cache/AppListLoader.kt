/*
 * Runs as a suspend block on a coroutine scope and records one app update, then posts a summary
 * notification. It runs a write block keyed by the item's package name and reads the stored
 * updates. It appends the item to that list, writes the item through the DAO, and passes the
 * combined list to the summary notification with a lazily built icon.
 */
package app.update.cache

import android.content.pm.PackageInfo
import androidx.room.util.performSuspending
import dao.PackageBlock
import entity.AppUpdate
import kotlinx.coroutines.CoroutineScope
import queries.QueryBlock
import writes.EntityBlock

class AppListLoader(
    private val helper: NotificationHelper,
    private val item: AppUpdate,
    private val packageInfo: PackageInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = helper.dao
        performSuspending(dao.database, false, true, PackageBlock(0, item.packageName))
        // The read happens before the item is written on the later line, so the item is not yet in
        // this result and is added by hand below.
        val stored = performSuspending(dao.database, true, false, QueryBlock(6))
        // The capacity is the stored count plus one, the space for the appended item, so adding it
        // needs no resize.
        val list = ArrayList<AppUpdate>(stored.size + 1)
        list.addAll(stored)
        list.add(item)
        performSuspending(dao.database, false, true, EntityBlock(dao, 1, item))
        // The icon is wrapped in lazy, so it is built only if notifySummary reads it.
        NotificationHelper.notifySummary(helper, list, lazy(IconProvider(helper, packageInfo, 0)))
    }
}
