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

class n_2(val a: Context)

object j_2 {
    fun H(context: Context, packageName: String, dao: AppUpdateDao) =
        try { context.packageManager.getPackageInfo(packageName, 0) } catch (e: PackageManager.NameNotFoundException) { null }
}

class v_2(val a: Context, b: SharedPreferences, val c: AppUpdateDao, val d: NotificationManager) {
    companion object {
        private fun builder(helper: v_2, title: String) =
            Notification.Builder(helper.a).setSmallIcon(android.R.drawable.stat_sys_download_done).setContentTitle(title)

        fun a(helper: v_2, packageName: String, appName: String, bitmap: Bitmap) =
            helper.d.notify(packageName.hashCode(), builder(helper, appName).setLargeIcon(bitmap).build())

        fun b(helper: v_2, updates: List<AppUpdate>, icon: Lazy<Bitmap>) {
            val builder = builder(helper, updates.joinToString { it.appName })
            if (updates.size == 1) builder.setLargeIcon(icon.value)
            helper.d.notify(2147483645, builder.build())
        }

        fun c(helper: v_2, packageInfo: PackageInfo): Bitmap {
            val icon = packageInfo.applicationInfo!!.loadIcon(helper.a.packageManager)
            val bitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
            icon.setBounds(0, 0, bitmap.width, bitmap.height)
            icon.draw(Canvas(bitmap))
            return bitmap
        }
    }
}
