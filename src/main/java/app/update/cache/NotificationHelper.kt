/*
 * Posts update notifications and turns app icons into bitmaps. Every notification starts from the
 * shared builder, which sets a fixed small icon and a title. A per-app notification uses the
 * package name's hash as its id, so a repeat for the same package replaces the earlier one. The
 * summary always uses one fixed id. Icons are drawn at their intrinsic size onto an ARGB_8888
 * bitmap through a canvas.
 */
package app.update.cache

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import dao.AppUpdateDao
import entity.AppUpdate

class AppContext(val applicationContext: Context)

object InstalledPackages {
    /**
     * Returns null when the package is not installed, where the package manager would otherwise
     * throw NameNotFoundException.
     */
    fun find(context: Context, packageName: String, dao: AppUpdateDao) =
        try { context.packageManager.getPackageInfo(packageName, 0) } catch (e: PackageManager.NameNotFoundException) { null }
}

class NotificationHelper(
    val context: Context,
    preferences: SharedPreferences,
    val dao: AppUpdateDao,
    val notificationManager: NotificationManager
) {
    companion object {
        private fun builder(helper: NotificationHelper, title: String) =
            Notification.Builder(helper.context).setSmallIcon(android.R.drawable.stat_sys_download_done).setContentTitle(title)

        fun notifyApp(helper: NotificationHelper, packageName: String, appName: String, bitmap: Bitmap) =
            helper.notificationManager.notify(packageName.hashCode(), builder(helper, appName).setLargeIcon(bitmap).build())

        fun notifySummary(helper: NotificationHelper, updates: List<AppUpdate>, icon: Lazy<Bitmap>) {
            val builder = builder(helper, updates.joinToString { it.appName })
            // Only a single update gets a large icon, and because the icon is lazy it is never
            // rendered otherwise.
            if (updates.size == 1) builder.setLargeIcon(icon.value)
            helper.notificationManager.notify(2147483645, builder.build())
        }

        fun loadIcon(helper: NotificationHelper, packageInfo: PackageInfo): Bitmap {
            val icon = packageInfo.applicationInfo!!.loadIcon(helper.context.packageManager)
            val bitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
            // Without bounds the drawable has no area to paint, so the bitmap would stay blank.
            icon.setBounds(0, 0, bitmap.width, bitmap.height)
            icon.draw(Canvas(bitmap))
            return bitmap
        }
    }
}
