package com.sw.chatgpt.core.main.create.adapter

import com.sw.chatgpt.R

// 横幅：图片铺满，标题叠在底部
class CreateBannerAdapter : CreateAdapter(R.layout.item_create_banner)
