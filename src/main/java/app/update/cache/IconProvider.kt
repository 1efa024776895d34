package app.update.cache

import android.content.pm.PackageInfo
import android.graphics.Bitmap

class IconProvider(private val helper: v_2, private val packageInfo: PackageInfo, index: Int) : () -> Bitmap {
    override fun invoke() = v_2.c(helper, packageInfo)
}
