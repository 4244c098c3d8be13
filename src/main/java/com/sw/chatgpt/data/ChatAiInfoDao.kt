/*
 * Room access to stored chat messages. insert returns the new row id, and update and delete match
 * rows by primary key. Both queries return one conversation type in id order; the second leaves
 * out rows that are still marked as thinking.
 */
package com.sw.chatgpt.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.sw.chatgpt.data.bean.ChatAIInfoBean

@Dao
interface ChatAiInfoDao {
    @Insert
    fun insert(bean: ChatAIInfoBean): Long

    @Update
    fun update(bean: ChatAIInfoBean)

    @Delete
    fun delete(bean: ChatAIInfoBean)

    @Query("SELECT * FROM ChatAIInfoBean WHERE type = :type ORDER BY id")
    fun getAllByType(type: Int): MutableList<ChatAIInfoBean>

    @Query("SELECT * FROM ChatAIInfoBean WHERE type = :type AND isThinking = 0 ORDER BY id")
    fun getAllNoThinkingByType(type: Int): MutableList<ChatAIInfoBean>
}
