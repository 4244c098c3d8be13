/*
 * Checks the chat fragment's side controls: the header buttons and the activities they start,
 * refresh, the keyboard/voice switch, the unpaid-order bar and its countdown, feedback replies,
 * the camera scan and the emoji filter. chat launches MainActivity and passes its controller and
 * ChatFragment to the body. tap idles 600 before a click and fully after it. Started intents are
 * taken from the application shadow by next, and opened also checks their class. scan runs the
 * stub CameraActivity on the intent the fragment started and delivers its result back to
 * MainActivity, with the picture text passed through the stub.camera.picture property that
 * noPicture clears.
 */
package com.sw.chatgpt

import android.Manifest.permission.CAMERA
import android.provider.Settings
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.baidu.ocr.ui.camera.CameraActivity
import com.customer.service.CustomerServiceActivity
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.core.chat.dialog.PermissionAlertDialog
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.main.chat.dialog.FeedBackReplyDialog
import com.sw.chatgpt.core.pay.PayActivity
import com.sw.chatgpt.core.setting.SettingActivity
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

class ChatSideTest : BackendTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun noPicture() {
        // With the property cleared, the stub camera finishes as cancelled in the next test.
        System.clearProperty("stub.camera.picture")
    }

    private fun chat(run: (ActivityController<MainActivity>, ChatFragment) -> Unit) = launch().use { c ->
        run(c, c.get().supportFragmentManager.fragments.first { it is ChatFragment } as ChatFragment)
    }

    private fun tap(v: View) {
        idle(600)
        v.performClick()
        idle()
    }

    private fun next() = shadowOf(app).nextStartedActivity

    /**
     * Returns the intent so callers can read its extras or start it.
     */
    private fun opened(cls: Class<*>) = next().also { assertEquals(cls.name, it.component?.className) }

    private fun dialog(f: ChatFragment, cls: Class<*>) =
        (f.childFragmentManager.fragments.single { cls.isInstance(it) } as DialogFragment).requireView()

    // 拍照并把结果交回页面
    private fun scan(a: MainActivity, f: ChatFragment, text: String?) {
        // A null text leaves the property as it is, and with it unset the stub camera returns
        // RESULT_CANCELED; otherwise the text goes into a temp file that the stub OCR reads line
        // by line.
        if (text != null) System.setProperty("stub.camera.picture", File.createTempFile("pic", ".txt").apply { writeText(text) }.path)
        // Granting CAMERA first makes the scan button start the camera instead of asking for
        // permission, as in scanAsksPermissionThenSettings.
        shadowOf(app).grantPermissions(CAMERA)
        tap(f.binding.ivChatScan)
        val i = opened(CameraActivity::class.java)
        // setup() runs the stub's onCreate, which copies the picture and finishes; its result code
        // and intent are then handed to MainActivity as the answer to the camera intent.
        Robolectric.buildActivity(CameraActivity::class.java, i).setup().use {
            shadowOf(a).receiveResult(i, shadowOf(it.get()).resultCode, shadowOf(it.get()).resultIntent)
        }
        idle()
    }

    @Test
    fun sideButtons() {
        // status 2, name 小明 and user_id 42 yield the visitor line "<app name>:小明:会员:42" checked
        // below.
        app.getSharedPreferences("sp_user", 0).edit().putInt("status", 2).putString("name", "小明").putLong("user_id", 42).commit()
        chat { _, f ->
            tap(f.binding.tvChatSubscribe)
            opened(SubscriptionActivity::class.java)
            tap(f.binding.ivChatSetting)
            opened(SettingActivity::class.java)
            tap(f.binding.ivChatService)
            val i = opened(CustomerServiceActivity::class.java)
            assertEquals("kf_chat_default", i.getStringExtra("accessId"))
            assertEquals(AppInfoUtils.getAppName(app) + ":小明:会员:42", i.getStringExtra("visitor"))
        }
    }

    @Test
    fun refreshSpinsThenToasts() = chat { _, f ->
        f.binding.ivChatRefresh.performClick()
        // No idle comes before these checks: the rotation starts on the click itself, while the
        // toast needs the posted work to run.
        assertTrue(f.binding.ivChatRefresh.animation is RotateAnimation)
        assertNull(ShadowToast.getTextOfLatestToast())
        idle()
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun keyboardVoiceToggle() = chat { _, f ->
        val b = f.binding
        tap(b.ivChatEditChange)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.clChatEdit.visibility, b.tvChatSpeech.visibility))
        tap(b.ivChatEditChange)
        // Switching back hides the speech button as INVISIBLE, not GONE.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(b.clChatEdit.visibility, b.tvChatSpeech.visibility))
    }

    @Test
    fun unpaidOrderOpensPayThenExpires() = chat { _, f ->
        val bar = f.binding.llUnPay
        waitFor { bar.visibility == View.VISIBLE }
        tap(bar)
        Robolectric.buildActivity(PayActivity::class.java, opened(PayActivity::class.java)).setup().use {
            assertTrue(it.get().findViewById<TextView>(R.id.tv_pay_order).text.contains("T20240001"))
        }
        // The bar is still shown after 898 s of idling and gone 2 s later, so the countdown ends
        // in that window, close to 15 minutes after the tap.
        idle(898000)
        assertEquals(View.VISIBLE, bar.visibility)
        idle(2000)
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun noOrderHidesBar() = chat { c, f ->
        waitFor { f.binding.llUnPay.visibility == View.VISIBLE }
        // Port 1 refuses the connection, so the order refetch on resume fails and the bar hides.
        System.setProperty("chat.server", "http://127.0.0.1:1")
        c.pause().resume()
        waitFor { f.binding.llUnPay.visibility == View.GONE }
    }

    @Test
    fun feedbackRepliesUntilNoneLeft() = chat { _, f ->
        val icon = f.binding.ivReply
        val live = f.viewModel.getLastFeedBackReplyResult
        // The stub backend hands out reply 1, then reply 2; confirming each dialog lets the next
        // one be fetched, and after the second the icon hides.
        for ((id, reply) in listOf(1 to "感谢反馈", 2 to "已记录您的建议")) {
            waitFor { live.value?.data?.id == id }
            assertEquals(View.VISIBLE, icon.visibility)
            tap(icon)
            val v = dialog(f, FeedBackReplyDialog::class.java)
            assertTrue(v.findViewById<TextView>(R.id.tv_message).text.contains(reply))
            v.findViewById<View>(R.id.tv_confirm).performClick()
            waitFor { f.childFragmentManager.fragments.isEmpty() }
        }
        waitFor { icon.visibility == View.GONE }
    }

    @Test
    fun scanAsksPermissionThenSettings() = chat { c, f ->
        tap(f.binding.ivChatScan)
        // Without the permission, the first tap requests it with code 1010; the second tap shows
        // PermissionAlertDialog, whose confirm opens this app's details settings.
        assertEquals(1010, shadowOf(c.get()).lastRequestedPermission.requestCode)
        tap(f.binding.ivChatScan)
        dialog(f, PermissionAlertDialog::class.java).findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        val i = next()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.action)
        assertEquals("package:com.sw.chatgpt", i.dataString)
    }

    @Test
    fun scanFillsLines() = chat { c, f ->
        scan(c.get(), f, "第一行\n\n第二行")
        // The stub OCR drops the blank line, and the screen writes each word followed by a
        // newline.
        assertEquals("第一行\n第二行\n", f.binding.etChatInfo.text.toString())
    }

    @Test
    fun scanCancelledThenNoText() = chat { c, f ->
        f.binding.etChatInfo.setText("旧")
        // null gives a cancelled camera and no toast; "" gives a picture with no words, so the
        // failure toast shows and the earlier text stays.
        scan(c.get(), f, null)
        assertNull(ShadowToast.getTextOfLatestToast())
        scan(c.get(), f, "")
        assertEquals("图片模糊，识别失败，请重新拍照", ShadowToast.getTextOfLatestToast())
        assertEquals("旧", f.binding.etChatInfo.text.toString())
    }

    @Test
    fun emojiLeftOut() = chat { _, f ->
        f.binding.etChatInfo.setText("好\uD83D\uDE00的")
        // The surrogate-pair emoji is filtered out of the input as it is set.
        assertEquals("好的", f.binding.etChatInfo.text.toString())
    }
}
