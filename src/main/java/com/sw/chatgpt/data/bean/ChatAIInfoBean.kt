/*
 * Defines the Room table that stores chat messages, both the user's questions and the AI replies
 * (isAi true), with per-message flags for speech playback, picture selection and satisfaction
 * rating. Room maps each constructor parameter to a column of the same name. Boolean and Int
 * fields are stored as INTEGER, which is why the migrations in AiInfoDatabase add those columns as
 * INTEGER.
 */
package com.sw.chatgpt.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is a non-null Long with autoGenerate, so inserting a bean with id 0 lets SQLite assign the
 * next row id, while a nonzero id is kept as given. Every parameter is a non-null var, so each
 * column needs a value, including the ones the migrations added with defaults.
 */
@Entity(tableName = "ChatAIInfoBean")
class ChatAIInfoBean(@field:PrimaryKey(autoGenerate = true) var id: Long,
                     /**
                      * 消息是否敏感
                      */
                     var isSensitive: Boolean,
                     /**
                      * 消息类型
                      * 0 文本
                      * 1 图片
                      * 2 音频
                      */
                     var type: Int,
                     /**
                      * true ai回复
                      */
                     var isAi: Boolean,
                     /**
                      * 内容
                      */
                     var content: String,
                     /**
                      * 消息是否可以播报音频
                      */
                     var canSpeaking: Boolean,
                     /**
                      * 是否正在播报
                      */
                     var speaking: Boolean,
                     /**
                      * 用户 id
                      */
                     var userId: String,
                     /**
                      * 消息是否正在发送
                      */
                     var isThinking: Boolean,
                     /**
                      * 用户输入的文本
                      */
                     var question: String,
                     /**
                      * AI绘图是否选中
                      */
                     var isCheck: Boolean,
                     /**
                      * AI绘图是否显示选择框
                      */
                     var showCheck: Boolean,
                     /**
                      * 消息满意状态
                      * 0； 未评价
                      * 1：满意
                      * 2：不满意
                      */
                     var satisfactionStatus: Int,
                     /**
                      * 消息满意状态对应的评价id
                      */
                     var satisfactionId: Int)
