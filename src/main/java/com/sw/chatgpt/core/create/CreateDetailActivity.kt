/*
 * Shows a creation item passed in the starting Intent. start stores the item under a private key,
 * and initView reads it back to set the title. Opening this activity without that extra makes the
 * cast fail.
 */
package com.sw.chatgpt.core.create

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.create.bean.CreateItem

class CreateDetailActivity : BaseActivity() {
    override fun getLayout() = R.layout.activity_create_detail

    override fun initView() {
        val item = intent.getSerializableExtra(ITEM) as CreateItem
        findViewById<TextView>(R.id.tv_create_detail_title).text = item.title
    }

    companion object {
        private const val ITEM = "create_item"

        @JvmStatic
        fun start(context: Context, item: CreateItem) {
            context.startActivity(Intent(context, CreateDetailActivity::class.java).putExtra(ITEM, item))
        }
    }
}
