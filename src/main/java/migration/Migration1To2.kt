/*
 * Upgrades the schema from version 1 to 2 by adding a non-null appName column.
 */
package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2 : Migration(1, 2) {
    /**
     * Existing rows receive the default value, so the NOT NULL rule holds for them.
     */
    override fun migrate(db: SupportSQLiteDatabase) = db.execSQL("ALTER TABLE AppUpdate ADD COLUMN appName TEXT NOT NULL DEFAULT ''")
}
