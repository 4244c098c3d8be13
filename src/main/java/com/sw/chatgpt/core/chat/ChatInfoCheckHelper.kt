/*
 * Gates sending a chat question. Input is dropped if it is blank or the user is banned; otherwise
 * two chat records are stored through the view model. Voice input takes the same path once
 * recognition finishes. The ban check reads flags from SpUser, shows a dialog when a ban applies,
 * and then returns true.
 */
package com.sw.chatgpt.core.chat

import com.silas.toast.ToastUtil
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.chat.dialog.BannedAlertDialog
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.util.DateUtil

class ChatInfoCheckHelper(private val activity: BaseActivity, private val viewModel: ChatViewModel) {

    /**
     * Only text is tested for blankness. checkTalk passes the recognised text as both text and
     * question.
     */
    fun checkEdit(type: Int, text: String, question: String) {
        if (text.isBlank()) {
            ToastUtil.show("请输入内容")
            return
        }
        if (isBanned()) return
        val userId = SpUser.getUserInfo().getWxId()
        // Both inserts are queued on the view model's one-at-a-time database dispatcher, so the
        // two records reach the list observers in this order.
        viewModel.addAiChatInfo(activity, ChatAIInfoBean(
            0, false, type, false, text, false, false, userId, false, question, false, false, 0, -1))
        viewModel.addAiChatInfo(activity, ChatAIInfoBean(
            0, false, type, true, question, true, false, userId, true, question, false, false, 0, -1))
    }

    fun checkTalk(type: Int) {
        if (isBanned()) return
        // Each call creates a fresh voice helper. The recognised text goes back through checkEdit,
        // so the ban and blankness checks run again.
        ChatVoiceHelper().startListening(activity) { checkEdit(type, it, it) }
    }

    //封禁时弹窗提示并返回 true
    private fun isBanned(): Boolean {
        // The alert flag is checked before the timed ban. Its dialog opens customer service with
        // the visitor label "appName:name:memberLabel:userId". For that label, status 1 gives 非会员,
        // 2 gives 会员, and any other value (for example 3) gives 终身会员.
        if (SpUser.getAlertStatus()) {
            BannedAlertDialog("您的账号存在违规，请联系客服解封", "联系客服")
                .setListener(object : SingleListener {
                    override fun onConfirm() {
                        ChatCustomerServerHelper().startServer(
                            ConfigManager.getInstance().getKF_ACCESS_ID(),
                            AppInfoUtils.getAppName(activity) + ":" + SpUser.getUserInfo().name + ":" +
                                (if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员") + ":" +
                                SpUser.getUserInfo().userId,
                            SpUser.getUserInfo().userId.toString())
                    }
                }).show(activity.supportFragmentManager, "BannedAlertDialog")
            return true
        }
        // A non-positive parse result counts as no scheduled ban. With an end time one hour ahead,
        // the dialog shows and sending is blocked; once that time passes, false is returned. This
        // dialog has no listener, so its button only dismisses it.
        val end = DateUtil.getStringToTimeLong(SpUser.getAlertEndTime(), "yyyy-MM-dd HH:mm:ss")
        if (end > 0 && end - System.currentTimeMillis() > 0) {
            BannedAlertDialog(
                "您好，检测到您在本平台已累计发表<font color=\"#FF7368\">" + SpUser.getAlertCount() +
                    "</font>次不当言论，本平台将于<font color=\"#FF7368\">" + SpUser.getAlertStartTime() +
                    "</font>封禁您的账号<font color=\"#FF7368\">" + SpUser.getUserInfo().name +
                    "</font> 至<font color=\"#FF7368\">" + SpUser.getAlertEndTime() +
                    "</font>，请自觉遵守相关法律法规，良好的网络对话氛围需要大家一起维护。", "我已知晓"
            ).show(activity.supportFragmentManager, "BannedAlertDialog")
            return true
        }
        return false
    }
}
