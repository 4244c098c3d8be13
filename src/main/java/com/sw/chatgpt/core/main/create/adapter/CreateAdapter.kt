/*
 * Binds each create item's title to tv_title and loads its image address into iv_pic with Glide.
 * The item layout is a constructor argument, so a subclass can reuse this binding with another
 * layout that has the same ids.
 */
package com.sw.chatgpt.core.main.create.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.create.bean.CreateItem

open class CreateAdapter(layout: Int = R.layout.item_create) : BaseQuickAdapter<CreateItem, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: CreateItem) {
        holder.setText(R.id.tv_title, item.title)
        Glide.with(context).load(item.img).into(holder.getView<ImageView>(R.id.iv_pic))
    }
}
