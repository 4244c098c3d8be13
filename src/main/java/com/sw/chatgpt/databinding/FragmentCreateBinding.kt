/*
 * View references by id for the create screen and for its per-category list page. Each is an
 * abstract binding with an Impl subclass that adds nothing to it.
 */
package com.sw.chatgpt.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.sw.chatgpt.R

/**
 * Every id below has to exist in the create layout with a matching view type, or building the
 * binding fails.
 */
abstract class FragmentCreateBinding(c: DataBindingComponent?, root: View) : SimpleBinding(c, root) {
    val rvHotBanner: RecyclerView = root.findViewById(R.id.rv_hot_banner)
    val appBar: AppBarLayout = root.findViewById(R.id.app_bar)
    val clCreateTopUn: View = root.findViewById(R.id.cl_create_top_un)
    val tvSearch: TextView = root.findViewById(R.id.tv_search)
    val tvCreateMy: TextView = root.findViewById(R.id.tv_create_my)
    val tvCreateMyUn: TextView = root.findViewById(R.id.tv_create_my_un)
    val tvSearchUn: TextView = root.findViewById(R.id.tv_search_un)
    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    val viewPagerCreate: ViewPager2 = root.findViewById(R.id.view_pager_create)
    val ivCreateHot: ImageView = root.findViewById(R.id.iv_create_hot)
}

/**
 * The Impl names follow the layout name in camel case plus BindingImpl, which AppBuildTest checks
 * for every mapped layout.
 */
class FragmentCreateBindingImpl(c: DataBindingComponent?, root: View) : FragmentCreateBinding(c, root)

/**
 * The list page binding holds only its RecyclerView, so rv_create_content has to be in that
 * layout.
 */
abstract class FragmentCreateListBinding(c: DataBindingComponent?, root: View) : SimpleBinding(c, root) {
    val rvCreateContent: RecyclerView = root.findViewById(R.id.rv_create_content)
}

class FragmentCreateListBindingImpl(c: DataBindingComponent?, root: View) : FragmentCreateListBinding(c, root)
