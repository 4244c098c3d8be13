/*
 * Base for Robolectric tests. Before each test it starts a BackendServer and sets chat.server so
 * HttpClient sends there. After each test it stops the server, clears the property, and closes and
 * resets the database singleton. It also has helpers to launch MainActivity, run main-looper
 * tasks, poll for a condition and collect visible texts.
 */
package com.sw.chatgpt

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.data.AiInfoDatabase
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.server.BackendServer
import java.time.Duration

// Starts the stand-in backend for each test and points the app at it.
@RunWith(RobolectricTestRunner::class)
abstract class BackendTest {
    lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        // The URL uses server.port, so it points at whatever port start actually bound.
        System.setProperty("chat.server", "http://127.0.0.1:" + server.port)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("chat.server")
        // sInstance is cleared by reflection after closing, so the next test's getInstance opens a
        // new database instead of handing back the closed one.
        AiInfoDatabase::class.java.getDeclaredField("sInstance").apply {
            isAccessible = true
            (get(null) as AiInfoDatabase?)?.close()
            set(null, null)
        }
    }

    /**
     * setup takes MainActivity through create, start, resume and visible before returning.
     */
    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Robolectric's main looper is paused. idleFor moves its clock forward and runs the tasks due,
     * and 0 runs only the tasks that are due now.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Polls every 20 ms for up to 10 s, running looper tasks between checks. Background work such
     * as HTTP calls takes real time, hence the sleep. The final assert fails the test on timeout.
     */
    fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!what() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(what())
    }

    /**
     * Depth-first, so texts come out in child order. Hidden subtrees and empty TextViews are
     * skipped, and an EditText counts as a TextView.
     */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
