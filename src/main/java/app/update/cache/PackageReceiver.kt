/*
 * Turns each package or boot broadcast into one suspend job chosen by its action. It builds a
 * notification helper for that broadcast and then blocks until the job finishes. The package
 * lookups are lazy, so only the branches that use them ever query the package manager.
 */
package app.update.cache

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import entity.AppUpdate
import kotlinx.coroutines.runBlocking
import module.AppModule

class PackageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val helper = DatabaseProvider(AppModule(), AppContext(context.applicationContext)).createNotificationHelper()
        // With no data Uri, calling toString on null produces the text "null".
        val packageName = intent.data?.schemeSpecificPart.toString()
        // This is read only when a branch passes it along, so a removed package is never looked
        // up.
        val packageInfo by lazy { context.packageManager.getPackageInfo(packageName, 0) }
        val item by lazy { AppUpdate(packageName, packageInfo.applicationInfo!!.loadLabel(context.packageManager).toString()) }
        val block = when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> IconPreloader(helper)
            Intent.ACTION_PACKAGE_FULLY_REMOVED -> NotificationCleanup(helper, packageName)
            // Passing packageInfo here forces the lazy lookup to run.
            Intent.ACTION_PACKAGE_REPLACED -> AppListLoader(helper, item, packageInfo)
            else -> PackageIconLoader(helper, item, packageInfo)
        }
        // runBlocking keeps onReceive from returning until the job completes.
        runBlocking { block(this) }
    }
}
