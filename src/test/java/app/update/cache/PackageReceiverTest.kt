/*
 * Runs PackageReceiver through every branch under Robolectric and checks the posted notifications
 * by title and by whether a large icon is present. It first writes a version-1 app_updates table
 * that has no appName column and one row, then steps through add, boot, replace and removals in
 * order. Later steps rely on the rows and notifications left by earlier ones, so the order of the
 * steps matters.
 */
package app.update.cache

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PackageReceiverTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)!!

    private fun broadcast(action: String, packageName: String? = null) =
        PackageReceiver().onReceive(context, Intent(action, packageName?.let { Uri.parse("package:$it") }))

    private fun install(name: String) = shadowOf(context.packageManager).installPackage(
        PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { nonLocalizedLabel = name.uppercase() } })

    /**
     * Each entry reads "<title> <hasLargeIcon>", for example "A true".
     */
    private fun shown() = shadowOf(manager).allNotifications.map { "${it.extras.getCharSequence(Notification.EXTRA_TITLE)} ${it.getLargeIcon() != null}" }

    @Test
    fun everyJobRunsThroughTheReceiver() {
        context.openOrCreateDatabase("app_updates", 0, null).use {
            it.execSQL("CREATE TABLE AppUpdate (packageName TEXT NOT NULL PRIMARY KEY)")
            it.execSQL("INSERT INTO AppUpdate VALUES ('gone')")
            // Setting version 1 leaves the file at the schema that Migration1To2 starts from.
            it.version = 1
        }
        install("a")
        broadcast(Intent.ACTION_PACKAGE_ADDED, "a")
        assertEquals(listOf("A true"), shown())
        // Clearing notifications between steps keeps each assertion limited to the step before it.
        manager.cancelAll()
        // The boot broadcast carries no package Uri.
        broadcast(Intent.ACTION_BOOT_COMPLETED)
        assertEquals(listOf("A true"), shown())
        manager.cancelAll()
        install("b")
        broadcast(Intent.ACTION_PACKAGE_REPLACED, "b")
        // This expects one notification that lists three comma-joined names and has no large icon;
        // notifySummary adds a large icon only for a single update.
        assertEquals(listOf(", A, B false"), shown())
        listOf("a", "b").forEach { broadcast(Intent.ACTION_PACKAGE_FULLY_REMOVED, it) }
        // The notification posted by the replace step is still present after a and b are removed.
        assertEquals(listOf(", A, B false"), shown())
        broadcast(Intent.ACTION_PACKAGE_FULLY_REMOVED, "gone")
        assertEquals(listOf<String>(), shown())
    }
}
