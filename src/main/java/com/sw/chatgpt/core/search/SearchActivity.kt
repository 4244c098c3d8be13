/*
 * Search screen whose only code here is giving its layout to BaseActivity.
 */
package com.sw.chatgpt.core.search

import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

class SearchActivity : BaseActivity() {
    override fun getLayout() = R.layout.activity_search
}
