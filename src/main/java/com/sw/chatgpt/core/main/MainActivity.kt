/*
 * Hosts the chat and create tabs in one container. Tabs switch by showing and hiding fragments
 * instead of replacing them, so each fragment keeps its state. From initView until onDestroy, the
 * activity listens on the event bus to hide the bottom bar during multiple selection.
 */
package com.sw.chatgpt.core.main

import android.view.View
import androidx.fragment.app.Fragment
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.main.create.CreateFragment
import com.sw.chatgpt.event.MultipleSelectEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {

    /**
     * Both fragments are created with the activity, but each is only added the first time its tab
     * is shown.
     */
    private val fragments = arrayOf<Fragment>(ChatFragment(), CreateFragment())
    private lateinit var tabs: Array<View>

    override fun getLayout() = R.layout.activity_main

    override fun initView() {
        tabs = arrayOf(findViewById(R.id.tv_main_chat), findViewById(R.id.tv_main_create))
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { showTab(index) } }
        showTab(0)
        EventBusHelper.register(this)
    }

    //聊天 / 创作
    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            if (i != index) {
                if (fragment.isAdded) transaction.hide(fragment)
            } else if (fragment.isAdded) {
                transaction.show(fragment)
            } else {
                transaction.add(R.id.fl_main, fragment)
            }
        }
        // commitNow applies the change at once, so isAdded is already accurate on the next tab
        // switch.
        transaction.commitNow()
        // Only the tab at index ends up selected; for example, index 1 selects the create tab and
        // deselects chat.
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }

    //多选时隐藏底部栏
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMultipleSelectEvent(event: MultipleSelectEvent) {
        // isShow true hides the bottom bar, and false shows it again.
        findViewById<View>(R.id.ll_main_bottom).visibility = if (event.isShow) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }
}
