/*
 * Wraps loading one package's icon as a zero-argument function that returns a bitmap.
 */
package app.update.cache

import android.content.pm.PackageInfo
import android.graphics.Bitmap

class IconProvider(private val helper: NotificationHelper, private val packageInfo: PackageInfo, index: Int) : () -> Bitmap {
    /**
     * Each call renders a new bitmap through loadIcon, and nothing is cached.
     */
    override fun invoke() = NotificationHelper.loadIcon(helper, packageInfo)
}
