/*
 * Response holder for the remaining free count that ChatViewModel caches.
 */
package com.sw.chatgpt.core.chat.bean

class LimitCountBean(var count: Int)
