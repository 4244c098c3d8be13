/*
 * Checks the Room chat table through ChatAiInfoDao: rows come back by type, thinking rows can be
 * left out, and a version-1 database file is migrated with defaults for the newer columns. dao
 * runs each call on its own single-thread executor, blocks on the result and then shuts the
 * executor down.
 */
package com.sw.chatgpt

import android.database.sqlite.SQLiteDatabase
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.ChatAiInfoDao
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

class ChatStorageTest : BackendTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    // Room 不许在主线程查询
    private fun <T> dao(f: (ChatAiInfoDao) -> T): T =
        Executors.newSingleThreadExecutor().run {
            // get() blocks the test thread and rethrows a DAO exception wrapped in
            // ExecutionException.
            submit<T> { f(AiInfoDatabase.getInstance(app)!!.chatAiInfoDao()) }.get().also { shutdown() }
        }

    /**
     * Sets question q, satisfactionStatus 1, satisfactionId 5 and userId u, which are read back
     * below.
     */
    private fun bean(type: Int, text: String, thinking: Boolean) =
        ChatAIInfoBean(0, false, type, true, text, true, false, "u", thinking, "q", false, false, 1, 5)

    private fun rows(list: List<ChatAIInfoBean>) = list.map { "${it.type} ${it.content} ${it.isThinking}" }

    @Test
    fun storesAndReadsByType() {
        dao { d ->
            d.insert(bean(0, "a", false))
            d.insert(bean(1, "other", false))
            d.insert(bean(0, "b", true))
        }
        // Both type-0 rows come back in insert order with the thinking one included, while
        // getAllNoThinkingByType drops b.
        assertEquals(listOf("0 a false", "0 b true"), rows(dao { it.getAllByType(0) }))
        assertEquals(listOf("0 a false"), rows(dao { it.getAllNoThinkingByType(0) }))
        assertEquals(listOf("1 other false"), rows(dao { it.getAllByType(1) }))
        val r = dao { it.getAllByType(0) }[0]
        assertEquals("q 1 5 u", "${r.question} ${r.satisfactionStatus} ${r.satisfactionId} ${r.userId}")
    }

    @Test
    fun version1FileMigrates() {
        // Must run before any dao call in this test, so that the database opens this hand-made
        // file.
        val f = app.getDatabasePath("chat_go.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(f, null).apply {
            execSQL("CREATE TABLE ChatAIInfoBean (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, isSensitive INTEGER NOT NULL, type INTEGER NOT NULL, isAi INTEGER NOT NULL, content TEXT NOT NULL, speaking INTEGER NOT NULL, userId TEXT NOT NULL, isThinking INTEGER NOT NULL)")
            execSQL("INSERT INTO ChatAIInfoBean (isSensitive, type, isAi, content, speaking, userId, isThinking) VALUES (0, 0, 1, 'old', 0, 'u', 0), (0, 2, 0, 'x', 0, 'u', 0)")
            // user_version 1 marks the file as schema version 1, which makes Room migrate it on
            // open.
            execSQL("PRAGMA user_version = 1")
            close()
        }
        val r = dao { it.getAllByType(0) }.single()
        // Columns missing from version 1 get canSpeaking true, question '' and false or 0 for the
        // rest.
        assertEquals("old true '' false false 0 0",
            "${r.content} ${r.canSpeaking} '${r.question}' ${r.isCheck} ${r.showCheck} ${r.satisfactionStatus} ${r.satisfactionId}")
        assertEquals(listOf("2 x false"), rows(dao { it.getAllByType(2) }))
    }
}
