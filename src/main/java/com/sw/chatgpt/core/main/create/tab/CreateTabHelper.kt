/*
 * Connects a ViewPager2 to a TabLayout so that each category in the bean gets one
 * CreateListFragment page and one tab titled with its title. Page and tab share the list position.
 */
package com.sw.chatgpt.core.main.create.tab

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sw.chatgpt.core.main.create.CreateListFragment
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean

class CreateTabHelper(private val fragment: Fragment, private val bean: CreateTypeBean) {
    fun init(tabLayout: TabLayout, pager: ViewPager2) {
        // The state adapter is tied to the host fragment, so pages that are scrolled away can be
        // destroyed and later rebuilt from their position through createFragment.
        pager.adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount() = bean.list.size

            override fun createFragment(position: Int): Fragment = CreateListFragment.start(bean.list[position], position)
        }
        // attach must come after the adapter is set, because TabLayoutMediator refuses a pager
        // that has no adapter. bean.list must keep its size while the pages are shown.
        TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = bean.list[position].title }.attach()
    }
}
