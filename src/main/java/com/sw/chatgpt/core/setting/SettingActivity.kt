/*
 * Settings screen whose only code here is giving its layout to BaseActivity.
 */
package com.sw.chatgpt.core.setting

import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

class SettingActivity : BaseActivity() {
    override fun getLayout() = R.layout.activity_setting
}
