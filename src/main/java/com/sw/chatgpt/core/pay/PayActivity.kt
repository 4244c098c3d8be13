/*
 * Shows the order number, goods name and price of an unpaid order. The order comes from the
 * Serializable extra that start stores under the key bean.
 */
package com.sw.chatgpt.core.pay

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.bean.UnPayBean

class PayActivity : BaseActivity() {
    override fun getLayout() = R.layout.activity_pay

    override fun initView() {
        // The cast throws if the screen is opened without a bean extra, so open it only through
        // start.
        val bean = intent.getSerializableExtra("bean") as UnPayBean
        findViewById<TextView>(R.id.tv_pay_order).text = "订单号：${bean.orderNo}\n商品：${bean.goodsName}\n价格：${bean.price}"
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, bean: UnPayBean) {
            activity.startActivity(Intent(activity, PayActivity::class.java).putExtra("bean", bean))
        }
    }
}
