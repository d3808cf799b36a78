/*
 * Room database base class that gives access to the DAOs for drafts, Unsplash, fonts, Pexel,
 * Pixabay and templates.
 */
package com.design.studio.persistence.database

import androidx.room.RoomDatabase
import db.DraftDao
import app.database.FontDao
import db.PexelDao
import db.PixabayDao
import db.TemplateDao
import app.db.UnsplashDao

abstract class Database : RoomDatabase() {
    abstract fun draftDao(): DraftDao
    abstract fun unsplashDao(): UnsplashDao
    abstract fun fontDao(): FontDao
    abstract fun pexelDao(): PexelDao
    abstract fun pixabayDao(): PixabayDao
    abstract fun templateDao(): TemplateDao
}
