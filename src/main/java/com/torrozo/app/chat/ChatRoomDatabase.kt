/*
 * Holds the single Room database for messages. getDatabase creates it lazily and shares it through
 * a volatile field, so every caller gets the same ChatDao source.
 */
package com.torrozo.app.chat

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Schema export is off. If the version is bumped without a migration,
 * fallbackToDestructiveMigration drops and recreates the table, and stored messages are lost.
 */
@Database(entities = [Message::class], version = 16, exportSchema = false)
@TypeConverters(Converter::class)
abstract class ChatRoomDatabase : RoomDatabase() {

    abstract fun chatDao(): ChatDao

    private class ChatDatabaseCallback(
        private val scope: CoroutineScope
    ) : RoomDatabase.Callback() {

        /**
         * Runs only when the database file is first created.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            INSTANCE?.let {
                scope.launch {
                }
            }
        }
    }

    companion object {
        // Singleton prevents multiple instances of database opening at the
        // same time.
        @Volatile
        private var INSTANCE: ChatRoomDatabase? = null

        fun getDatabase(context: Context, scope: CoroutineScope): ChatRoomDatabase {
            // if the INSTANCE is not null, then returns it,
            // if it is, then create the database
            return INSTANCE ?: synchronized(this) {
                // INSTANCE is read again inside the lock so that two threads that both saw null
                // cannot build two databases. The builder is given the application context, so no
                // activity is kept alive.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    ChatRoomDatabase::class.java,
                    "service_center_database"
                )
                    .fallbackToDestructiveMigration()
                    .addCallback(ChatDatabaseCallback(scope)).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
