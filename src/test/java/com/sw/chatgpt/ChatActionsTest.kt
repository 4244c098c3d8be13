/*
 * Exercises the chat screen's message actions end to end. Each test sends a question through the
 * input box and waits until both the question and its answer are in the adapter and in the
 * database. It then tries copy, read aloud, multi-select, delete, ask again, share or rating
 * through long-press menus and item views. It checks the views, clipboard, toasts, dialogs,
 * started intents and stored rows.
 */
package com.sw.chatgpt

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sw.chatgpt.core.chat.dialog.AnswerFeedbackDialog
import com.sw.chatgpt.core.chat.dialog.BannedAlertDialog
import com.sw.chatgpt.core.chat.dialog.ChatShareDialog
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

class ChatActionsTest : BackendTest() {
    // 经界面问「写诗」，等回答写完入库
    private fun chat(body: ChatFragment.(ActivityController<MainActivity>) -> Unit) = launch().use { c ->
        val f = c.get().supportFragmentManager.fragments.first { it is ChatFragment } as ChatFragment
        f.binding.etChatInfo.setText("写诗")
        f.binding.ivChatSend.performClick()
        // Index 0 is the question and index 1 is the answer. Requiring no thinking rows means the
        // answer has finished streaming and been saved before any action runs.
        waitFor { f.adapter.data.size == 2 && rows().let { r -> r.size == 2 && r.none { it.isThinking } } }
        // The extra 100 ms lets UI work posted after the save finish.
        idle(100)
        f.body(c)
    }

    private fun rows(): List<ChatAIInfoBean> {
        var r = listOf<ChatAIInfoBean>()
        // Room rejects queries on the main thread, and under Robolectric the test runs on that
        // thread, so the query runs on its own thread and is joined. Type -1 is where this
        // conversation's rows are stored.
        thread { r = AiInfoDatabase.getInstance(RuntimeEnvironment.getApplication())!!.chatAiInfoDao().getAllByType(-1) }.join()
        return r
    }

    /**
     * Adapter positions count header views first. With one header, data index 1 is adapter
     * position 2. The view must already be laid out, or !! throws.
     */
    private fun ChatFragment.v(i: Int, id: Int) = adapter.getViewByPosition(i + adapter.headerLayoutCount, id)!!

    // 长按第 i 行，点弹出菜单的 title
    private fun ChatFragment.pop(i: Int, title: String) {
        // AI rows take the long press on ll_ai. User rows take it on the parent of ll_user.
        if (adapter.data[i].isAi) v(i, R.id.ll_ai).performLongClick() else (v(i, R.id.ll_user).parent as View).performLongClick()
        val p = ShadowPopupMenu.getLatestPopupMenu()
        // The item is found by title, and the popup's click listener is fired directly, without a
        // real tap on the menu.
        shadowOf(p).onMenuItemClickListener.onMenuItemClick((0 until p.menu.size()).map(p.menu::getItem).first { it.title == title })
        idle(100)
    }

    /**
     * Returns one TextView per dialog of type T in the child fragment manager, so an empty list
     * means no such dialog is showing.
     */
    private inline fun <reified T : DialogFragment> ChatFragment.dlg(id: Int) =
        childFragmentManager.fragments.filterIsInstance<T>().map { it.requireView().findViewById<TextView>(id) }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE are both treated as hidden.
     */
    private fun ChatFragment.shown(i: Int, id: Int) = v(i, id).visibility == View.VISIBLE

    @Test
    fun copy() = chat {
        val answer = adapter.data[1].content
        // The three routes are the answer's copy icon, the question's menu and the answer's menu.
        // Each route pairs with the text it must put on the clipboard.
        for ((act, text) in listOf({ v(1, R.id.iv_copy).performClick() } to answer, { pop(0, "复制") } to "写诗", { pop(1, "复制") } to answer)) {
            // The toast record is reset, so the latest toast comes from this action.
            ShadowToast.reset()
            act()
            assertEquals(text, requireContext().getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
            assertEquals("已复制到粘贴板~", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun readAloud() = chat { c ->
        pop(1, "朗读")
        assertTrue(shown(1, R.id.svga_speech))
        // After 5 s of looper time, reading has ended by itself and the animation is hidden.
        idle(5000)
        assertTrue(!shown(1, R.id.svga_speech))
        // Reading is restarted and then stopped three ways: choosing the item again, tapping the
        // animation, and pausing the activity. Each way must hide it and clear speaking.
        for (stop in listOf({ pop(1, "朗读") }, { v(1, R.id.svga_speech).performClick(); idle(100) }, { c.pause(); idle(100) })) {
            pop(1, "朗读")
            assertTrue(shown(1, R.id.svga_speech))
            stop()
            assertTrue(!shown(1, R.id.svga_speech) && !adapter.data[1].speaking)
        }
    }

    @Test
    fun multiSelectConfirm() = chat {
        val bar = requireActivity().findViewById<View>(R.id.ll_main_bottom)
        pop(1, "多选")
        // Multi-select shows a check box on both rows and the confirm bar, and hides the main
        // bottom bar.
        assertTrue(shown(0, R.id.iv_check) && shown(1, R.id.iv_check) && binding.clMultipleSelect.isShown && !bar.isShown)
        // Only the question is checked. Confirming must remove it from the adapter and the
        // database, leave the answer, and bring back the bottom bar.
        v(0, R.id.iv_check).performClick()
        idle(100)
        binding.tvMultipleSelectConfirm.performClick()
        waitFor { adapter.data.size == 1 && rows().size == 1 }
        assertTrue(adapter.data[0].isAi && rows()[0].isAi && bar.isShown)
    }

    @Test
    fun multiSelectCancel() = chat {
        pop(0, "多选")
        v(1, R.id.iv_check).performClick()
        idle(100)
        assertTrue(adapter.data[1].isCheck)
        // Cancel must uncheck everything, hide the check boxes and the bar, and delete nothing.
        binding.tvMultipleSelectCancel.performClick()
        idle(100)
        assertTrue(adapter.data.none { it.isCheck } && !shown(1, R.id.iv_check) && !binding.clMultipleSelect.isShown)
        assertTrue(requireActivity().findViewById<View>(R.id.ll_main_bottom).isShown)
        // The sleep gives any background deletion time to land before both counts are checked.
        Thread.sleep(300)
        idle(100)
        assertEquals(2, adapter.data.size)
        assertEquals(2, rows().size)
    }

    @Test
    fun delete() = chat {
        // Deleting the question leaves the answer at index 0, so the second delete removes the
        // answer and empties the conversation.
        pop(0, "删除")
        waitFor { adapter.data.size == 1 && adapter.data[0].isAi && rows().size == 1 }
        idle(100)
        pop(0, "删除")
        waitFor { adapter.data.isEmpty() && rows().isEmpty() }
    }

    @Test
    fun askAgain() = chat {
        pop(1, "重新回答")
        // Asking again appends a third entry and row for the same question. The content assert
        // relies on the backend answering the same question the same way.
        waitFor { adapter.data.size == 3 && !adapter.data[2].isThinking && rows().size == 3 }
        assertEquals("写诗", adapter.data[2].question)
        assertEquals(adapter.data[1].content, adapter.data[2].content)
    }

    @Test
    fun askAgainNotResent() = chat {
        val sp = requireContext().getSharedPreferences("sp_user", 0)
        // commit writes synchronously, so the flag is in place before the menu action reads it.
        sp.edit().putBoolean("alert_status", true).commit()
        pop(1, "重新回答")
        // A future alert_end_time blocks the resend too.
        sp.edit().putBoolean("alert_status", false).putString("alert_end_time", "2999-01-01 00:00:00").commit()
        pop(1, "重新回答")
        // dlg returns one tv_confirm per showing dialog, so two different texts mean both blocked
        // attempts opened their own BannedAlertDialog.
        assertEquals(listOf("联系客服", "我已知晓"), dlg<BannedAlertDialog>(R.id.tv_confirm).map { it.text.toString() })
        sp.edit().remove("alert_end_time").commit()
        // A sensitive answer is the third case; it opens no BannedAlertDialog here, and the counts
        // below show it sends nothing.
        adapter.data[1].isSensitive = true
        pop(1, "重新回答")
        Thread.sleep(300)
        idle(100)
        // None of the three blocked attempts may add an entry or a row.
        assertEquals(2, adapter.data.size)
        assertEquals(2, rows().size)
    }

    @Test
    fun share() = chat {
        pop(1, "分享")
        // The dialog text and the shared text are the question, a newline, then the answer.
        val s = "写诗\n" + adapter.data[1].content
        assertEquals(s, dlg<ChatShareDialog>(R.id.tv_message).single().text.toString())
        dlg<ChatShareDialog>(R.id.tv_confirm).single().performClick()
        val i = shadowOf(requireActivity()).nextStartedActivity
        val send = i.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Confirm must start a chooser that wraps an ACTION_SEND intent carrying that text.
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND, s), listOf(i.action, send.action, send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    @Test
    fun rate() = chat {
        v(1, R.id.tv_satisfaction).performClick()
        idle(100)
        val ok = dlg<AnswerFeedbackDialog>(R.id.tv_confirm).single()
        (ok.parent as View).findViewById<View>(2).performClick()
        ok.performClick()
        idle(100)
        // The rating is saved in the background, so the test polls until the stored row shows
        // status 2.
        waitFor { rows()[1].satisfactionStatus == 2 }
        assertEquals(listOf(2, 2), listOf(rows()[1].satisfactionId, adapter.data[1].satisfactionId))
        assertEquals("已反馈", (v(1, R.id.tv_satisfaction) as TextView).text)
        // Once rated, the label shows the rated text, and tapping it again opens no dialog.
        v(1, R.id.tv_satisfaction).performClick()
        idle(100)
        assertTrue(dlg<AnswerFeedbackDialog>(R.id.tv_confirm).isEmpty())
    }
}
