/*
 * Response holder for the chat marquee text, which may be null.
 */
package com.sw.chatgpt.core.chat.bean

class MarqueeBean(var content: String?)
