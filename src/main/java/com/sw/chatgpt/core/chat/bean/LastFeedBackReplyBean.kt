/*
 * Response holder for the latest feedback reply, with nullable data.
 */
package com.sw.chatgpt.core.chat.bean

class LastFeedBackReplyBean(var data: Reply?) {
    class Reply(var id: Int, var content: String?, var reply: String?)
}
