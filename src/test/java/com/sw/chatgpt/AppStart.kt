package com.sw.chatgpt

import org.junit.Test

// The README's start: MainActivity against the stand-in backend, printing what the chat screen shows.
class AppStart : BackendTest() {
    @Test
    fun start() {
        launch().use {
            val screen = it.get().findViewById<android.view.View>(R.id.fl_main)
            waitFor { texts(screen).any { text -> text.startsWith("免费次数") } }
            texts(screen).forEach { text -> println(text) }
        }
    }
}
