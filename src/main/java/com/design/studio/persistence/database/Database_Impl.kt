package com.design.studio.persistence.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.FontDao
import app.database.FontDao_Impl
import app.db.UnsplashDao
import app.db.UnsplashDao_Impl
import db.DraftDao
import db.DraftDao_Impl
import db.PexelDao
import db.PixabayDao
import db.TemplateDao

/**
 * The implementation Room's databaseBuilder(context, Database::class.java, name).build() loads by
 * name (Database + "_Impl"). Written by hand, as the build runs no annotation processor: it creates
 * the tables of the DAOs, registers them with the invalidation tracker (so LiveData queries
 * refresh) and hands out one DAO of each kind.
 */
class Database_Impl : Database() {

    companion object {
        const val VERSION = 1
        private const val IDENTITY_HASH = "logo-studio-schema-1"
        private val TABLES = arrayOf(DraftDao_Impl.TABLE, FontDao_Impl.TABLE, UnsplashDao_Impl.TABLE)
        private val CREATE_TABLES = arrayOf(
            DraftDao_Impl.CREATE_TABLE,
            FontDao_Impl.CREATE_TABLE,
            UnsplashDao_Impl.CREATE_TABLE
        )
    }

    private val draftDao by lazy { DraftDao_Impl(this) }
    private val fontDao by lazy { FontDao_Impl(this) }
    private val unsplashDao by lazy { UnsplashDao_Impl(this) }
    private val pexelDao by lazy { object : PexelDao {} }
    private val pixabayDao by lazy { object : PixabayDao {} }
    private val templateDao by lazy { object : TemplateDao {} }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                CREATE_TABLES.forEach { db.execSQL(it) }
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val missing = TABLES.filter { table ->
                    db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table))
                        .use { it.count == 0 }
                }
                return RoomOpenHelper.ValidationResult(
                    missing.isEmpty(),
                    if (missing.isEmpty()) null else "Missing tables: $missing"
                )
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), *TABLES)

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    override fun draftDao(): DraftDao = draftDao

    override fun unsplashDao(): UnsplashDao = unsplashDao

    override fun fontDao(): FontDao = fontDao

    override fun pexelDao(): PexelDao = pexelDao

    override fun pixabayDao(): PixabayDao = pixabayDao

    override fun templateDao(): TemplateDao = templateDao
}
