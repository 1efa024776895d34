/*
 * Deletes the stored update for one package, then reads what remains, and cancels the summary
 * notification when nothing is left.
 */
package app.update.cache

import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import queries.QueryBlock

class NotificationCleanup(
    private val helper: NotificationHelper,
    private val packageName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = helper.dao
        dao.delete(packageName)
        // The read runs after the delete, so the removed row is not counted.
        val remaining = performSuspending(dao.database, true, false, QueryBlock(5))
        // nothing left to show, so remove the notification
        if (remaining.isEmpty()) {
            helper.notificationManager.cancel(2147483645)
        }
    }
}
