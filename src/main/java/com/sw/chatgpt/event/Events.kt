/*
 * Event types with no behaviour. Only MultipleSelectEvent carries a value, isShow.
 */
package com.sw.chatgpt.event

class LimitCountEvent

class MultipleSelectEvent(val isShow: Boolean)

class RefreshChatEvent

class StopListenEvent
