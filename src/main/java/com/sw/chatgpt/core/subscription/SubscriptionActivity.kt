/*
 * Subscription screen whose only code here is giving its layout to BaseActivity.
 */
package com.sw.chatgpt.core.subscription

import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

class SubscriptionActivity : BaseActivity() {
    override fun getLayout() = R.layout.activity_subscription
}
