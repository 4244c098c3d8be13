/*
 * Opens the single Room database for ChatAIInfoBean rows and upgrades older files in place.
 * getInstance builds it on the first call and returns the same instance after that. createInstance
 * registers three migrations, so a file at version 1 runs 1 to 2, then 2 to 3, then 3 to 4 in
 * order to reach version 4. Callers reach the table through the DAO returned by chatAiInfoDao.
 */
package com.sw.chatgpt.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean

@Database(entities = [ChatAIInfoBean::class], version = 4)
abstract class AiInfoDatabase : RoomDatabase() {

    companion object {
        private const val DATA_BASE_NAME = "chat_go.db"

        @Volatile
        private var sInstance: AiInfoDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AiInfoDatabase? {
            // The field is checked without the lock and again inside it, so two threads racing on
            // first use build only one database. The volatile field lets the first check see an
            // instance that another thread has finished building.
            if (sInstance == null) {
                synchronized(AiInfoDatabase::class.java) {
                    if (sInstance == null) {
                        sInstance = createInstance(context)
                    }
                }
            }
            return sInstance
        }

        /**
         * Uses the application context so the singleton does not hold on to an Activity.
         */
        private fun createInstance(context: Context): AiInfoDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                AiInfoDatabase::class.java,
                DATA_BASE_NAME
            )
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                .build()
        }

        /**
         * Each added column is NOT NULL with a DEFAULT, which SQLite needs in order to fill
         * existing rows. canSpeaking gets 1, so messages stored before version 2 read back as
         * true.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE ChatAIInfoBean " + " ADD COLUMN isCheck INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE ChatAIInfoBean " + " ADD COLUMN showCheck INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE ChatAIInfoBean " + " ADD COLUMN canSpeaking INTEGER NOT NULL DEFAULT 1")
            }
        }
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE ChatAIInfoBean " + " ADD COLUMN question TEXT NOT NULL DEFAULT ''")
            }
        }
        /**
         * The column types must match what Room expects for the entity's Int fields, or Room's
         * schema check fails when the upgraded database is opened.
         */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE ChatAIInfoBean " + " ADD COLUMN satisfactionStatus INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE ChatAIInfoBean " + " ADD COLUMN satisfactionId INTEGER NOT NULL DEFAULT 0")
            }
        }
    }

    abstract fun chatAiInfoDao(): ChatAiInfoDao
}
