/*
 * Runs the main chat screen. It loads stored chat records, hot words and a marquee through
 * ChatViewModel and shows them with ChatAdapter. Taps, long presses, a hold-to-talk button and
 * camera OCR become view-model calls or text in the input box. Item actions change the adapter's
 * beans in place and then refresh single rows. Observers attached in initResponseListener toggle
 * the unpaid-order bar, the feedback-reply icon and the free-count label, and event-bus handlers
 * reload the list or the count. The adapter must exist before any listener or observer is
 * attached.
 */
package com.sw.chatgpt.core.main.chat

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.baidu.ocr.ui.camera.CameraActivity
import com.google.gson.Gson
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.silas.log.KLog
import com.silas.toast.ToastUtil
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.chatgpt.MyApplication
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpOcr
import com.sw.chatgpt.chache.SpPermission
import com.sw.chatgpt.config.APP
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.chat.ChatInfoCheckHelper
import com.sw.chatgpt.core.chat.ChatPopupWindowHelper
import com.sw.chatgpt.core.chat.ChatViewModel
import com.sw.chatgpt.core.chat.ChatViewModelHelper
import com.sw.chatgpt.core.chat.ChatVoiceHelper
import com.sw.chatgpt.core.chat.OCRHelper
import com.sw.chatgpt.core.chat.adapter.ChatAdapter
import com.sw.chatgpt.core.chat.bean.LastFeedBackReplyBean
import com.sw.chatgpt.core.chat.bean.ScanBean
import com.sw.chatgpt.core.chat.bean.UnPayBean
import com.sw.chatgpt.core.chat.dialog.AnswerFeedbackDialog
import com.sw.chatgpt.core.chat.dialog.BannedAlertDialog
import com.sw.chatgpt.core.chat.dialog.ChatShareDialog
import com.sw.chatgpt.core.chat.dialog.MarqueeShowDialog
import com.sw.chatgpt.core.chat.dialog.PermissionAlertDialog
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.core.main.chat.dialog.FeedBackReplyDialog
import com.sw.chatgpt.core.pay.PayActivity
import com.sw.chatgpt.core.setting.SettingActivity
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.databinding.FragmentChatBinding
import com.sw.chatgpt.event.LimitCountEvent
import com.sw.chatgpt.event.MultipleSelectEvent
import com.sw.chatgpt.event.RefreshChatEvent
import com.sw.chatgpt.event.StopListenEvent
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.interface_.SingleParameterListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.AnimationUtil
import com.sw.chatgpt.util.DateUtil
import com.sw.chatgpt.util.DialogHelper
import com.sw.chatgpt.util.FileUtil
import com.sw.chatgpt.util.MarqueeHelper
import com.sw.chatgpt.util.PermissionPageManagement
import com.sw.chatgpt.util.SoftKeyboardHelper
import com.sw.chatgpt.view.edittext.LimitInputTextWatcher

import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatFragment : BaseMvvmFragment<FragmentChatBinding, ChatViewModel>() {

    /**
     * Created in initData and read by initListener, initResponseListener and every item callback;
     * reading this lateinit before initData assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ChatAdapter

    //viewModel
    private var viewModelHelper: ChatViewModelHelper? = null

    /**
     * Latest feedback reply from getLastFeedBackReplyResult, or null when there is none; the reply
     * icon handler opens a dialog only when this is set and otherwise refetches.
     */
    private var feedBackBean: LastFeedBackReplyBean? = null
    /**
     * Pending unpaid order kept by the getUnPayOrderResult observer so a tap on the unpaid bar can
     * open PayActivity with it; null makes the tap refetch instead.
     */
    private var payBean: UnPayBean? = null

    /**
     * Countdown for the unpaid-order bar; kept as a field so a newer order can stop the old timer
     * and onDestroyView can stop the running one.
     */
    private var timer: CountDownTimerSupport? = null

    //语音朗读合成器
    private var speecher: SpeechSynthesizer? = null
    /**
     * Data index of the item being read aloud, with -1 meaning none; set by the synthesizer
     * callbacks in startSpeech and read by onPause to clear the right row.
     */
    private var speakingPosition: Int = -1 //是否正在朗读AI回答的某一条

    /**
     * Opting into the event bus is what lets onRefreshChatEvent and onLimitCountEvent below
     * receive posted events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on every resume, so the subscribe label, free-count label, unpaid order and feedback
     * reply reflect changes made on other screens, such as after paying or subscribing.
     */
    override fun initResume() {
        // Status 1 gets one label and any other status the other; the same status 1 is labelled as
        // a non-member in the customer-service string built further down.
        if (SpUser.getStatus() == 1) {
            binding.tvChatSubscribe.text = "订阅"
        } else {
            binding.tvChatSubscribe.text = "会员中心"
        }
        initShowFreeCount()

        // Both requests answer through observers set in initResponseListener, which show or hide
        // llUnPay and ivReply.
        viewModel.getUnPayOrder()
        viewModel.getLastFeedBackReply()
    }

    override fun initIntentData() {

    }

    /**
     * Builds the synthesizer, starts the first data loads and creates the adapter; the adapter
     * must be assigned here before initListener and initResponseListener touch it.
     */
    override fun initData() {
        //初始化语音合成器
        speecher = SpeechSynthesizer.createSynthesizer(requireContext()) {
        }
        // Configures the synthesizer's voice right after creation, before any item can be read
        // aloud.
        ChatVoiceHelper().setVoice(speecher, false)

        // First load of the records of type -1; later reloads from RefreshChatEvent call
        // getAllChatAIInfoByType with the same type instead.
        viewModel.getAllChatAIInfoNoThinkingByType(requireContext(), -1)

        //热词
        viewModel.getHotWords()

        //跑马灯
        viewModel.getChatMarquee()

        //设置列表
        adapter = ChatAdapter(requireContext(), false)
        // A grid with one span lays rows out as a single vertical list.
        binding.rvChatMain.layoutManager = GridLayoutManager(requireActivity(), 1)
        binding.rvChatMain.adapter = adapter
    }

    /**
     * Sets up the bottom input mode, status bar spacing, subscribe button visibility and the title
     * text.
     */
    override fun initView() {
        initBottomView()

        StatusBarHelper.initFragmentStatusBar(requireActivity() as BaseActivity, binding.clChatTitle)

        // With the ad/WeChat switch off, the subscribe entry is removed from the layout entirely.
        if (!AdConfig.OPEN_WECHAT_AND_AD) {
            binding.tvChatSubscribe.visibility = View.GONE
        }

        // One app flavour gets a fixed title; every other flavour shows the app name from
        // AppInfoUtils.
        if (ConfigManager.app == APP.AICreativeMaster) {
            binding.tvChatTitle.text = "智能协创大师"
        } else {
            binding.tvChatTitle.text = AppInfoUtils.getAppNameUpper(MyApplication.getInstance())
        }
    }

    /**
     * Uses ivChatEditChange's selected state as the mode: selected shows the hold-to-talk button
     * and hides the text box; unselected shows the text box and makes the talk button INVISIBLE,
     * which keeps its space in the layout.
     */
    private fun initBottomView() {
        if (binding.ivChatEditChange.isSelected) {
            binding.clChatEdit.visibility = View.GONE
            binding.tvChatSpeech.visibility = View.VISIBLE
        } else {
            binding.clChatEdit.visibility = View.VISIBLE
            binding.tvChatSpeech.visibility = View.INVISIBLE
        }
    }

    /**
     * Wires every button, adapter callback, touch and keyboard listener; it relies on adapter from
     * initData, and the scroll calls through viewModelHelper do nothing until initResponseListener
     * creates it.
     */
    override fun initListener() {
        binding.tvChatTitle.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {

            }
        })

        //跑马灯
        binding.clChatMarquee.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                DialogHelper.show(this@ChatFragment, MarqueeShowDialog())
            }
        })

        //键盘和语音切换
        binding.ivChatEditChange.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Flipping the selected state first lets initBottomView read the new mode.
                binding.ivChatEditChange.isSelected = !binding.ivChatEditChange.isSelected
                initBottomView()
                //滚动底部
                viewModelHelper?.scrollBottom(binding.svMain, binding.rvChatMain)
            }
        })

        //扫描
        binding.ivChatScan.setOnClickListener(object : OnFastClickListener() {
            // Starts OCR only when the OCR SDK reports it is initialized and camera permission is
            // held; otherwise it walks the permission flow.
            override fun onViewClick(view: View) {
                //判断OCR是否初始化完成
                if (!SpOcr.getInit()) {
                    return
                }
                // shouldShowRequestPermissionRationale is also false before the first request, so
                // the SpPermission flag tells a first-ever request apart from a permanent denial.
                if (ContextCompat.checkSelfPermission(this@ChatFragment.requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限弹出权限申请对话框
                    if (!SpPermission.isShowPermissionCamera()) {
                        // First attempt: asks directly and records that the prompt was shown, so
                        // later taps take the branch below.
                        ActivityCompat.requestPermissions(this@ChatFragment.requireActivity(), arrayOf(Manifest.permission.CAMERA), 1010)
                        SpPermission.saveShowPermissionCamera(true)
                    } else {
                        // After a prior prompt, a false rationale means the system will no longer
                        // show the dialog, so the user is sent to the settings page instead; a
                        // true rationale means asking again still works.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this@ChatFragment.requireActivity(), Manifest.permission.CAMERA)) {
                            //勾选了不再显示，手动引导到设置页面
                            DialogHelper.show(this@ChatFragment, PermissionAlertDialog("使用文字识别功能需要相机权限")
                                .setListener(object : SingleListener {
                                    override fun onConfirm() {
                                        PermissionPageManagement.goToSetting(this@ChatFragment.requireActivity())
                                    }
                                }))
                        } else {
                            ActivityCompat.requestPermissions(this@ChatFragment.requireActivity(), arrayOf(Manifest.permission.CAMERA), 1010)
                        }
                    }
                } else {
                    // The camera writes its photo to the FileUtil save path, and onActivityResult
                    // reads that same path, so both calls must resolve to the same file.
                    val intent = Intent(getContext(), CameraActivity::class.java)
                    intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(MyApplication.getInstance()).absolutePath)
                    intent.putExtra("contentType",
                        "general")
                    // The request code is matched in onActivityResult to start recognition.
                    startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC)
                }
            }
        })

        binding.ivChatSend.setOnClickListener(object : OnFastClickListener() {
            // Passes the input text twice with type -1; ChatInfoCheckHelper decides whether and
            // how the message is sent.
            override fun onViewClick(view: View) {
                ChatInfoCheckHelper(requireActivity() as BaseActivity, viewModel).checkEdit(
                    -1, binding.etChatInfo.text.toString(), binding.etChatInfo.text.toString())
            }
        })

        binding.tvChatSubscribe.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SubscriptionActivity::class.java)
            }
        })

        //adapter中的子控件点击
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Copies the stored content of the tapped item, not the displayed text, under the
                // clip label "Label".
                R.id.iv_copy -> {
                    //复制
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            "Label",
                            adapter.data[position].content
                        )
                    )
                    ToastUtil.show("已复制到粘贴板~")
                }

                // Tapping the speaking animation always stops playback for that row.
                R.id.svga_speech -> {
                    stopSpeech(position)
                }

                // Toggles selection in the bean and refreshes one row; the header count is added
                // because data indexes exclude headers, so with one header, data index 3 is
                // adapter row 4.
                R.id.iv_check -> {
                    //选择
                    adapter.data[position].isCheck =
                        !adapter.data[position].isCheck
                    // The view id is passed as a payload so the adapter can rebind only that part
                    // of the row.
                    adapter.notifyItemChanged(position + adapter.headerLayoutCount, R.id.iv_check)
                }

                // A status of 2 marks an answer as already rated, so further taps on it do
                // nothing.
                R.id.tv_satisfaction -> {
                    //满意度改变
                    if (adapter.data[position].satisfactionStatus != 2) {
                        DialogHelper.show(this@ChatFragment,
                            AnswerFeedbackDialog(adapter.data[position]).setListener(object :
                                SingleParameterListener<Int> {
                                // On confirm the bean is marked rated with the chosen id, saved
                                // through updateAiInfo, then only the satisfaction view of that
                                // row is rebound.
                                override fun onConfirm(satisfactionId: Int) {
                                    //更新数据
                                    adapter.data[position].satisfactionStatus = 2
                                    adapter.data[position].satisfactionId = satisfactionId
                                    viewModel.updateAiInfo(
                                        requireContext(),
                                        adapter.data[position])
                                    adapter.notifyItemChanged(position + adapter.headerLayoutCount, R.id.tv_satisfaction)
                                }
                            })
                        )
                    }
                }

                // A locked item sends the user to the subscription screen.
                R.id.cl_lock -> {
                    //解锁
                    startActivity(SubscriptionActivity::class.java)
                }
            }
        }

        //adapter中的popItem点击
        adapter.setOnPopItemClickListener(object : ChatAdapter.PopItemClickListener {
            // Copies the text the popup hands over, which may differ from the stored content used
            // by the iv_copy branch.
            override fun copy(info: String) {
                val clipboard: ClipboardManager? =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("Label", info)
                clipboard!!.setPrimaryClip(clip)
                ToastUtil.show("已复制到粘贴板~")
            }

            // Acts as a toggle keyed on the bean's speaking flag: idle starts reading this text,
            // speaking stops it.
            override fun speak(position: Int, info: String) {
                //开始朗读
                if (!adapter.data[position].speaking) {
                    startSpeech(position, info)
                } else {
                    stopSpeech(position)
                }
            }

            // Only asks the view model to delete; this listener does not touch the adapter list.
            override fun delete(position: Int) {
                viewModel.deleteChatInfo(requireContext(), adapter.data[position])
            }

            // Enters multi-select mode: every item shows an unticked checkbox, the confirm/cancel
            // bar appears and MultipleSelectEvent(true) is posted; the confirm and cancel handlers
            // undo this and post false.
            override fun multipleChoice() {
                //多选操作
                for(bean in adapter.data) {
                    bean.showCheck = true
                    bean.isCheck = false
                }
                adapter.notifyDataSetChanged()
                binding.clMultipleSelect.visibility = View.VISIBLE
                EventBusHelper.post(MultipleSelectEvent(true))
            }

            // Re-asks the item's question only if the account is not banned, no ban window is
            // pending and the item was not flagged sensitive.
            override fun askAgain(position: Int) {
                // A set alert status means an active ban: a dialog offers customer service and the
                // re-ask stops.
                if (SpUser.getAlertStatus()) {
                    //已封禁
                    DialogHelper.show(this@ChatFragment, BannedAlertDialog(
                        "您的账号存在违规，请联系客服解封", "联系客服")
                        .setListener(object : SingleListener {
                            override fun onConfirm() {
                                // The customer-service info string joins app name, user name,
                                // membership label and user id with colons, mapping status 1 and 2
                                // to their labels and any other status to the lifetime label.
                                ChatCustomerServerHelper().startServer(
                                    ConfigManager.getInstance().getKF_ACCESS_ID(),
                                    AppInfoUtils.getAppName(context) + ":" + SpUser.getUserInfo().name + ":" +
                                        (if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员") + ":" +
                                        SpUser.getUserInfo().userId,
                                    SpUser.getUserInfo().userId.toString());
                            }
                        })
                    )
                    return
                } else {
                    // The ban end time is parsed with the pattern "yyyy-MM-dd HH:mm:ss"; a
                    // positive result that is still in the future, e.g. an end time one hour from
                    // now, shows the warning dialog and blocks the re-ask, while a past or
                    // non-positive result lets it through.
                    val stringToTimeLong = DateUtil.getStringToTimeLong(SpUser.getAlertEndTime(), "yyyy-MM-dd HH:mm:ss")
                    if (stringToTimeLong > 0 &&
                        stringToTimeLong -
                        System.currentTimeMillis() > 0) {
                        DialogHelper.show(this@ChatFragment, BannedAlertDialog(
                            "您好，检测到您在本平台已累计发表<font color=\"#FF7368\">" + SpUser.getAlertCount() +
                                "</font>次不当言论，本平台将于<font color=\"#FF7368\">" + SpUser.getAlertStartTime() +
                                "</font>封禁您的账号<font color=\"#FF7368\">" + SpUser.getUserInfo().name +
                                "</font> 至<font color=\"#FF7368\">" + SpUser.getAlertEndTime() +
                                "</font>，请自觉遵守相关法律法规，良好的网络对话氛围需要大家一起维护。", "我已知晓")
                        )
                        return
                    }
                }

                // Items flagged sensitive are never re-asked.
                if (adapter.data[position].isSensitive) {
                    //本条消息是被限制过的，主动屏蔽掉
                    return
                }

                // Builds a new record from the tapped item's question and the user's WeChat id,
                // and hands it to addAiChatInfo.
                viewModel.addAiChatInfo(requireContext(), ChatAIInfoBean(
                    0,
                    false,
                    -1,
                    true,
                    adapter.data[position].question,
                    true,
                    false,
                    SpUser.getUserInfo().getWxId(),
                    true,
                    adapter.data[position].question,
                    false,
                    false,
                    0,
                    -1))
            }

            // Opens the share dialog with the whole bean of the tapped item.
            override fun share(position: Int) {
                //分享
                DialogHelper.show(this@ChatFragment, ChatShareDialog(adapter.data[position]))
            }
        })

        //popupWindow弹窗点击事件
        adapter.setOnItemLongClickListener { adapter, view, position ->
            if (!(adapter as ChatAdapter).data[position].isAi) {
                //popupWindow
                ChatPopupWindowHelper(
                    requireActivity() as BaseActivity,
                    viewModel,
                    binding.clMultipleSelect)
                    .initPopupWindow(adapter, position)
            }
            // Returning false leaves the long press unconsumed.
            false
        }

        //按下开始语音输入，抬起停止
        binding.tvChatSpeech.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    ChatInfoCheckHelper(
                        requireActivity() as BaseActivity,
                        viewModel).checkTalk(-1)
                    // Consuming ACTION_DOWN is required for this view to receive the matching
                    // ACTION_UP.
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_UP -> {
                    EventBusHelper.post(StopListenEvent())
                    return@setOnTouchListener true
                }
            }
            // Other actions such as moves are not consumed.
            false
        }

        //客服
        binding.ivChatService.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Builds the same colon-joined user info string as the banned-dialog path, here
                // from requireContext().
                ChatCustomerServerHelper().startServer(
                    ConfigManager.getInstance().getKF_ACCESS_ID(),
                    AppInfoUtils.getAppName(requireContext()) + ":" + SpUser.getUserInfo().name + ":" +
                        (if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员") + ":" +
                        SpUser.getUserInfo().userId,
                    SpUser.getUserInfo().userId.toString());
            }
        })

        //设置
        binding.ivChatSetting.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SettingActivity::class.java)
            }
        })

        //刷新
        binding.ivChatRefresh.setOnClickListener(object : OnFastClickListener() {
            // Plays the rotation animation and shows the toast when it completes.
            override fun onViewClick(view: View) {
                binding.ivChatRefresh.startAnimation(AnimationUtil.rotate(object : SingleListener {
                    override fun onConfirm() {
                        ToastUtil.showAtCenter("刷新成功")
                    }
                }))
            }
        })

        //多选确认
        binding.tvMultipleSelectConfirm.setOnClickListener(object : OnFastClickListener() {
            // Deletes every ticked bean through the view model and hides checkboxes on the rest,
            // then posts RefreshChatEvent, which onRefreshChatEvent below turns into a full reload
            // of the list.
            override fun onViewClick(view: View) {
                for (bean in adapter.data) {
                    if (bean.isCheck) {
                        viewModel.deleteChatInfo(requireContext(), bean)
                    } else {
                        bean.showCheck = false
                    }
                }
                binding.clMultipleSelect.visibility = View.GONE

                EventBusHelper.post(RefreshChatEvent())
                //滚动底部
                viewModelHelper?.scrollBottom(binding.svMain, binding.rvChatMain)
                // Ends multi-select mode for other subscribers, pairing the true event posted by
                // multipleChoice.
                EventBusHelper.post(MultipleSelectEvent(false))
            }
        })

        //多选取消
        binding.tvMultipleSelectCancel.setOnClickListener(object : OnFastClickListener() {
            // Clears both flags on every bean and redraws the whole list locally; nothing is
            // deleted or reloaded.
            override fun onViewClick(view: View) {
                for (bean in adapter.data) {
                    bean.showCheck = false
                    bean.isCheck = false
                }

                binding.clMultipleSelect.visibility = View.GONE

                adapter.notifyDataSetChanged()
                //滚动底部
                viewModelHelper?.scrollBottom(binding.svMain, binding.rvChatMain)
                EventBusHelper.post(MultipleSelectEvent(false))
            }
        })

        binding.llUnPay.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Opens payment with the cached order; without one it requests the order again,
                // and the observer updates the bar.
                if (payBean != null) {
                    PayActivity.start(requireActivity(), payBean!!)
                } else {
                    viewModel.getUnPayOrder()
                }
            }
        })

        //软键盘弹出时滚动到底部
        SoftKeyboardHelper(requireContext())
            .setKeyboardListener(view, object : SoftKeyboardHelper.SoftKeyboardListener {
                // Scrolls to the last message whenever the keyboard opens, so the newest row stays
                // visible above it.
                override fun onSoftKeyboardShow(softKeyboardHeight: Int) {
                    //滚动底部
                    viewModelHelper?.scrollBottom(binding.svMain, binding.rvChatMain)
                }

                override fun onSoftKeyboardHide(softKeyboardHeight: Int) {

                }
            })

        // Attaches LimitInputTextWatcher to the input box.
        binding.etChatInfo.addTextChangedListener(LimitInputTextWatcher(binding.etChatInfo))

        binding.ivReply.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // With a cached reply the dialog shows it and, once confirmed, fetches the next
                // one; otherwise it shows a network-error toast and retries the fetch.
                if (feedBackBean != null) {
                    DialogHelper.show(this@ChatFragment,
                        FeedBackReplyDialog(feedBackBean?.data!!)
                            .setListener(object : SingleListener {
                                override fun onConfirm() {
                                    //获取下一条数据
                                    viewModel.getLastFeedBackReply()
                                }
                            })
                    )
                } else {
                    ToastUtil.show("网络异常，请稍后重试")
                    viewModel.getLastFeedBackReply()
                }
            }
        })
    }

    /**
     * Creates viewModelHelper, which the scroll calls above need, and observes the view-model
     * results; it reads adapter and binding, so it must run after initData.
     */
    override fun initResponseListener() {
        super.initResponseListener()
        // The helper gets the same type -1 used by the load calls, the scroll view, the list and
        // the input box.
        viewModelHelper = ChatViewModelHelper(
            requireActivity(),
            this,
            adapter,
            viewModel,
            -1,
            binding.svMain,
            binding.rvChatMain,
            binding.etChatInfo,
            "",
            "")

        // The hot-question header is built only when the list has at least one entry.
        viewModel.getHotWordsResult.observe(this, Observer { bean ->
            if (bean != null) {
                //热词
                if (bean.list?.size!! > 0) {
                    ChatHeadHelper().initHotQuestionHeadView(this@ChatFragment, bean.list!!)
                }
            }
        })

        viewModel.getChatMarqueeResult.observe(this, Observer { bean ->
            if (bean != null) {
                MarqueeHelper.initMarquee(bean, binding.clChatMarquee, binding.tvMarquee)
            }
        })

        // A new limit-count result only redraws the free-count label from SpUser.
        viewModel.getLimitCountResult.observe(this, Observer { bean ->
            if (bean != null) {
                initShowFreeCount()
            }
        })

        // A non-null order shows the bar and restarts the countdown; null hides it.
        viewModel.getUnPayOrderResult.observe(this, Observer { unPayBean ->
            if (unPayBean != null) {
                payBean = unPayBean
                binding.llUnPay.visibility = View.VISIBLE
                // Stops any previous countdown first, so an older timer cannot hide the bar for a
                // newer order.
                timer?.stop()
                // The order's outDate is the countdown length and 1000 the tick interval; ticks do
                // nothing and only onFinish hides the bar.
                timer = CountDownTimerSupport(unPayBean.outDate, 1000)
                timer?.setOnCountDownTimerListener(object : OnCountDownTimerListener {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {
                        //倒计时结束隐藏未支付订单
                        binding.llUnPay.visibility = View.GONE
                    }
                });
                timer?.start();
            } else {
                binding.llUnPay.visibility = View.GONE
            }
        })

        // The reply icon is shown only while a reply is cached; a null result clears both the icon
        // and the cache.
        viewModel.getLastFeedBackReplyResult.observe(this, Observer { bean ->
            if (bean != null) {
                feedBackBean = bean
                binding.ivReply.visibility = View.VISIBLE
            } else {
                binding.ivReply.visibility = View.GONE
                feedBackBean = null
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshChatEvent(event: RefreshChatEvent) {
        viewModel.getAllChatAIInfoByType(requireContext(), -1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLimitCountEvent(event: LimitCountEvent) {
        initShowFreeCount()
    }


    override fun getLayout(): Int {
        return R.layout.fragment_chat
    }

    //开始语音朗读
    private fun startSpeech(position: Int, info: String) {
        speecher?.startSpeaking(info, object : SynthesizerListener {
            override fun onSpeakBegin() {
                //开始朗读
                speakingPosition = position
                // The bean's flag is toggled here, while pause, resume and completion set it
                // explicitly.
                adapter.data[position].speaking = !adapter.data[position].speaking
                adapter.notifyItemChanged(position + adapter.headerLayoutCount, R.id.svga_speech)
            }

            // Pause keeps speakingPosition so onPause can still find the row; resume sets the flag
            // back to true.
            override fun onSpeakPaused() {
                //朗读暂停
                speakingPosition = position
                adapter.data[position].speaking = false
                adapter.notifyItemChanged(position + adapter.headerLayoutCount, R.id.svga_speech)
            }

            override fun onSpeakResumed() {
                //继续朗读
                speakingPosition = position
                adapter.data[position].speaking = true
                adapter.notifyItemChanged(position + adapter.headerLayoutCount, R.id.svga_speech)
            }

            override fun onBufferProgress(
                percent: Int,
                beginPos: Int,
                endPos: Int,
                info: String?
            ) {

            }

            override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
                KLog.e("$percent:::::$beginPos:::::$endPos")
            }

            // Completion clears speakingPosition to -1 and the row's flag, whatever the error
            // argument holds.
            override fun onCompleted(error: SpeechError?) {
                //播放完毕
                speakingPosition = -1
                adapter.data[position].speaking = false
                adapter.notifyItemChanged(position + adapter.headerLayoutCount, R.id.svga_speech)
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {

            }
        })
    }

    //停止语音朗读
    private fun stopSpeech(position: Int) {
        speecher?.stopSpeaking()
        adapter.data[position].speaking = false
        adapter.notifyItemChanged(position + adapter.headerLayoutCount, R.id.svga_speech)
    }

    /**
     * The free-use count shows only when status is 1, the limit is positive and no outDate is
     * stored; e.g. status 1, limit 3, empty outDate gives the count 3, while status 2 or a stored
     * outDate hides it.
     */
    private fun initShowFreeCount() {
        if (SpUser.getStatus() == 1) {
            if (SpUser.getCountLimit() > 0 &&
                TextUtils.isEmpty(SpUser.getOutDate())) {
                binding.tvFreeCount.visibility = View.VISIBLE
                binding.tvFreeCount.text = "免费次数" + SpUser.getCountLimit()
            } else {
                binding.tvFreeCount.visibility = View.GONE
            }
        } else {
            binding.tvFreeCount.visibility = View.GONE
        }
    }

    /**
     * Reading is stopped when the screen leaves the foreground, but only when the engine reports
     * speaking and a row index is known, so the row's flag is cleared too.
     */
    override fun onPause() {
        super.onPause()

        //如果有语音播放中，则停止
        if (speecher != null && speecher!!.isSpeaking) {
            if (speakingPosition > -1) {
                stopSpeech(speakingPosition)
            }
        }
    }

    /**
     * onFinish writes to binding.llUnPay, so the countdown is stopped together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //未支付订单倒计时随视图一起停止
        timer?.stop()
    }

    /**
     * Request code shared by the camera launch and the result check below.
     */
    private val REQUEST_CODE_GENERAL_BASIC = 106
    /**
     * Only a successful result for the camera request starts OCR, on the same file path the camera
     * was given.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_GENERAL_BASIC && resultCode == Activity.RESULT_OK) {
            OCRHelper.recGeneralBasic(MyApplication.getInstance(),
                FileUtil.getSaveFile(MyApplication.getInstance()).absolutePath,
                object: OCRHelper.SingleListener {
                override fun onResult(result: String?) {
                    // The OCR result is parsed into ScanBean; each recognised line is followed by
                    // a newline, so lines "a" and "b" give "a\nb\n".
                    val bean = Gson().fromJson(result, ScanBean::class.java)
                    if (bean.words_result != null && bean.words_result!!.size > 0) {
                        var info: String = ""
                        for(b in bean.words_result as ArrayList<ScanBean.WordItem>) {
                            info += b.words + "\n"
                        }

                        //将数据填充到编辑框
                        binding.etChatInfo.setText(info)
                    } else {
                        // An empty or missing words list shows a retake prompt instead.
                        ToastUtil.show("图片模糊，识别失败，请重新拍照")
                    }
                }
            })
        }
    }
}
