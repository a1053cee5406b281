/*
 * Holds one shared Room database for FileWithType rows and hands out its FileDao, building the
 * database lazily on the first request.
 */
package com.ixdeto.tools.pocketscanner.model.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ql.recovery.bean.FileWithType
import com.ql.recovery.config.Config
import com.ixdeto.tools.pocketscanner.model.dao.FileDao

/**
 * With destructive fallback, raising this version without a migration on the builder drops and
 * recreates the tables, losing stored rows.
 */
@Database(
    version = 1, entities = [FileWithType::class]
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun fileDao(): FileDao


    companion object {
        @Volatile
        private var instance: AppDatabase? = null
        var migration1: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        fun getDatabase(context: Context): AppDatabase {
            // The volatile read skips locking once built; the second check inside synchronized
            // stops two threads from building two instances.
            return instance ?: synchronized(this) {
                instance = instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    Config.ROOM_DB_NAME
                )
                    .fallbackToDestructiveMigration()
                    .build()
                instance!!
            }
        }
    }
}
