/*
 * Builds the Room database named "app_updates" with a migration from version 1 to 2 and exposes
 * its DAO. It also assembles a NotificationHelper from the application context, the default shared
 * preferences, a freshly built DAO and the system NotificationManager. The class implements
 * several entry-point interfaces.
 */
package app.update.cache

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.farmerbb.appnotifier.room.AppUpdateDatabase
import dagger.hilt.android.internal.managers.c_2
import dagger.hilt.android.internal.managers.h_2
import dao.AppUpdateDao
import entrypoint.ActivityEntryPoint
import entrypoint.ReceiverEntryPoint
import entrypoint.ServiceEntryPoint
import entrypoint.WorkerEntryPoint
import injection.ViewModelEntryPoint
import migration.Migration1To2
import module.AppModule
import settings.SettingsEntryPoint

class DatabaseProvider(
    appModule: AppModule?,
    val context: AppContext
) : AppEntryPoint, ReceiverEntryPoint, ServiceEntryPoint, ActivityEntryPoint, WorkerEntryPoint, ViewModelEntryPoint,
    c_2, h_2, SettingsEntryPoint {
    /**
     * Points back to this same instance, so callers that ask for the component get the provider
     * itself.
     */
    val component: DatabaseProvider = this

    /**
     * Each call builds a new database instance, and createNotificationHelper calls it again every
     * time a helper is made.
     */
    fun buildDatabase(): AppUpdateDao {
        // The application context is used so the database is not tied to the lifetime of a
        // shorter-lived context.
        val database = Room.databaseBuilder(context.applicationContext, AppUpdateDatabase::class.java, "app_updates")
            .addMigrations(Migration1To2())
            .build()
        return database.appUpdateDao()
    }

    fun createNotificationHelper(): NotificationHelper {
        return NotificationHelper(
            context.applicationContext,
            getPreferences(),
            buildDatabase(),
            context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        )
    }

    /**
     * Reads the default shared preferences of the application context on every call, which gives
     * the same file each time.
     */
    fun getPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
}
