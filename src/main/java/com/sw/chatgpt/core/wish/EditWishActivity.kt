/*
 * Wish-editing screen whose only code here is giving its layout to BaseActivity.
 */
package com.sw.chatgpt.core.wish

import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

class EditWishActivity : BaseActivity() {
    override fun getLayout() = R.layout.activity_edit_wish
}
