package db

import androidx.room.migration.Migration

/**
 * Migrations between versions of the "LogoStudio.db" schema. The schema is at its first version
 * (Database_Impl.VERSION = 1), so there is none yet; a schema change adds its Migration here.
 */
object DatabaseMigrations {
    @JvmField
    val MIGRATIONS: Array<Migration> = arrayOf()
}
