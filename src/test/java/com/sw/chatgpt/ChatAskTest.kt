/*
 * Drives the chat fragment of MainActivity against the stub backend and checks what it shows,
 * stores and opens. The expected hot words and marquee come from stubs/server/backend.json, and
 * every answer is predicted by ans, so the backend must reply in exactly that form. Each test goes
 * through open, which waits for the free-count result before running its body. The body then acts
 * through send, taps or touch events, and see polls until the list, labels, stored rows or dialogs
 * match. Tests share the sp_user SharedPreferences, ConfigManager.app and System properties, and
 * reset restores the app and clears the microphone text after each test.
 */
package com.sw.chatgpt

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.sw.chatgpt.config.APP
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.chat.dialog.BannedAlertDialog
import com.sw.chatgpt.core.chat.dialog.MarqueeShowDialog
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket
import kotlin.concurrent.thread

class ChatAskTest : BackendTest() {
    /**
     * Read relative to the working directory, once per test instance.
     */
    private val data = JsonParser.parseString(File("stubs/server/backend.json").readText()).asJsonObject
    private val hot = data["hotWords"].asJsonArray.map { it.asString }
    /**
     * A getter, so each use looks the database up again; the !! fails the test if getInstance
     * gives null.
     */
    private val dao get() = AiInfoDatabase.getInstance(getApplication())!!.chatAiInfoDao()
    private val ChatFragment.shown get() = texts(binding.rvChatMain)

    @After
    fun reset() {
        ConfigManager.app = APP.Default
        System.clearProperty("stub.microphone")
    }

    private fun sp() = getApplication().getSharedPreferences("sp_user", 0).edit()

    private fun row(type: Int, ai: Boolean, text: String, thinking: Boolean = false) =
        ChatAIInfoBean(0, false, type, ai, text, true, false, "", thinking, text, false, false, 0, -1)

    /**
     * runCatching swallows a waitFor failure so that a timeout ends in assertEquals, which reports
     * the expected value and the last actual one.
     */
    private fun <T> see(exp: T, get: () -> T) {
        runCatching { waitFor { get() == exp } }
        assertEquals(exp, get())
    }

    /**
     * ans("你好") gives "关于「你好」：这个问题有2个字，倒过来读是「好你」。", with the length counted in UTF-16 chars.
     */
    private fun ans(q: String) = "关于「$q」：这个问题有${q.length}个字，倒过来读是「${q.reversed()}」。"

    // 等到免费次数取回
    private fun open(body: ChatFragment.() -> Unit) = launch().use { c ->
        val f = c.get().supportFragmentManager.fragments.first { it is ChatFragment } as ChatFragment
        waitFor { f.viewModel.getLimitCountResult.value != null }
        idle()
        f.body()
    }

    /**
     * Looks in both the child and the parent fragment manager, since the dialog may be shown from
     * either; single() fails when no dialog or several dialogs of type T are present.
     */
    private inline fun <reified T : DialogFragment> ChatFragment.dialog(id: Int) =
        (childFragmentManager.fragments + parentFragmentManager.fragments).filterIsInstance<T>().single()
            .requireView().findViewById<TextView>(id).text.toString()

    private fun ChatFragment.send(q: String) {
        idle(600)
        binding.etChatInfo.setText(q)
        binding.ivChatSend.performClick()
        idle()
    }

    /**
     * Waits 300 ms of real time and idles again so that late background work could still add a
     * row; passes only when the list starts empty.
     */
    private fun ChatFragment.sendsNothing(q: String) {
        send(q)
        Thread.sleep(300)
        idle()
        assertTrue(adapter.data.isEmpty())
    }

    /**
     * Comparing the pair keeps waiting through the thinking placeholder and partial streamed text
     * until the last row is a finished AI row equal to ans(q).
     */
    private fun ChatFragment.answered(q: String) =
        see(true to ans(q)) { adapter.data.lastOrNull()?.let { (it.isAi && !it.isThinking) to it.content } }

    @Test
    fun openShowsRowsHotMarqueeCount() {
        // Inserted on a worker thread and joined before the screen opens; the expected list shows
        // that only type -1 rows without the thinking flag are loaded, so 半截 and the type 0 row
        // stay hidden, and the answer row adds 复制 and 不满意.
        thread { dao.run { insert(row(-1, false, "旧问题")); insert(row(-1, true, "旧回答")); insert(row(-1, true, "半截", true)); insert(row(0, false, "别的")) } }.join()
        open {
            see(hot + listOf("旧问题", "旧回答", "复制", "不满意")) { shown }
            val m = data["marquee"].asString
            see(listOf(m)) { texts(binding.clChatMarquee) }
            assertEquals(listOf("AI CHAT", "免费次数3", "订阅"), texts(binding.clChatTitle).take(3))
            binding.clChatMarquee.performClick()
            idle()
            assertEquals(m, dialog<MarqueeShowDialog>(R.id.tv_message))
        }
    }

    @Test
    fun memberTitleLabel() {
        sp().putInt("status", 2).commit()
        ConfigManager.app = APP.AICreativeMaster
        open { assertEquals(listOf("智能协创大师", "会员中心"), texts(binding.clChatTitle).take(2)) }
    }

    @Test
    fun sendStreamsSavesCounts() = open {
        val seen = mutableSetOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Records the last row's content on each change; more than one distinct value means
            // the answer arrived in several updates.
            override fun onItemRangeChanged(p: Int, n: Int) { seen += adapter.data.last().content }
        })
        send("你好")
        answered("你好")
        assertEquals("", binding.etChatInfo.text.toString())
        val a = ans("你好")
        assertTrue(seen.size > 1)
        see(listOf("你好", a, "复制", "不满意")) { shown.takeLast(4) }
        see(listOf(false to "你好", false to a)) { mutableListOf<Any>().also { l -> thread { dao.getAllByType(-1).mapTo(l) { it.isThinking to it.content } }.join() } }
        // One answer lowers the free count from 3 to 2.
        see("免费次数2") { binding.tvFreeCount.text.toString() }
    }

    @Test
    fun hotQuestionSends() = open {
        waitFor { adapter.headerLayout != null }
        // Child 1 of the hot-question row maps to hot[1] here.
        adapter.headerLayout!!.findViewById<LinearLayout>(R.id.ll_hot_question).getChildAt(1).performClick()
        idle()
        answered(hot[1])
    }

    @Test
    fun holdSpeechSendsHeard() = open {
        // The stub recognizer returns this property's text on stopListening, so the down/up touch
        // pair below must lead to that call for the question to be answered.
        System.setProperty("stub.microphone", "今天天气怎么样")
        binding.ivChatEditChange.performClick()
        idle()
        val s = binding.tvChatSpeech
        assertTrue(s.isShown)
        s.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        s.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
        answered("今天天气怎么样")
    }

    @Test
    fun noFreeCountLocks() = open {
        // Three questions use up the three free answers shown at start; each is answered before
        // the next send.
        repeat(3) { send("$it"); answered("$it") }
        see(3) { shown.count { it == "解锁" } }
        assertEquals(View.GONE, binding.tvFreeCount.visibility)
        // Adapter position 2 holds a locked row whose cl_lock opens SubscriptionActivity.
        binding.rvChatMain.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.cl_lock).performClick()
        idle()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun blankOnlyToasts() = open {
        // A single space counts as blank: it gives only a toast and no row.
        sendsNothing(" ")
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Both edits stay committed within this test, so the second screen sees the far-future end
     * time and alert_status together and shows 联系客服 rather than 我已知晓.
     */
    @Test
    fun bannedGetsDialog() = listOf(
        sp().putString("alert_end_time", "2999-01-01 00:00:00") to "我已知晓", sp().putBoolean("alert_status", true) to "联系客服"
    ).forEach { (edit, button) ->
        edit.commit()
        open {
            sendsNothing("你好")
            assertEquals(button, dialog<BannedAlertDialog>(R.id.tv_confirm))
        }
    }

    @Test
    fun unreachableBackend() = open {
        // 先不应答，再关闭
        val dead = ServerSocket(0)
        // ServerSocket(0) binds a free port whose backlog takes the connection but never answers,
        // so the request hangs on the thinking row until close() makes it fail with the
        // network-error text.
        System.setProperty("chat.server", "http://127.0.0.1:" + dead.localPort)
        send("你好")
        see(true) { "正在思考中..." in shown }
        dead.close()
        see(true) { "网络异常，请稍后重试" in shown }
    }
}
