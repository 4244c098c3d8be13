/*
 * Activity that only shows its layout, with no setup beyond BaseActivity.
 */
package com.sw.chatgpt.core.create

import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

class CreateRecordActivity : BaseActivity() {
    override fun getLayout() = R.layout.activity_create_record
}
