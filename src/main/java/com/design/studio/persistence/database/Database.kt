package com.design.studio.persistence.database

import androidx.room.RoomDatabase
import dao.DraftDao
import dao.FontDao
import dao.PexelDao
import dao.PixabayDao
import dao.TemplateDao
import dao.UnsplashDao

/**
 * Room generates the implementations of these DAO accessors.
 */
abstract class Database : RoomDatabase() {
    abstract fun draftDao(): DraftDao
    abstract fun unsplashDao(): UnsplashDao
    abstract fun fontDao(): FontDao
    abstract fun pexelDao(): PexelDao
    abstract fun pixabayDao(): PixabayDao
    abstract fun templateDao(): TemplateDao
}
