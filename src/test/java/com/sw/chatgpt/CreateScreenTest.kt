/*
 * Tests the create tab reached from tv_main_create: the tab titles, the hot banner and its hiding,
 * the per-tab lists with their add and empty views, item taps that open details, and the header
 * buttons as the app bar collapses. open clicks the tab and waits for banner data, page switches
 * tabs and waits for that tab's list, and started reads the class name of a started activity. Tab
 * pages are found by the tag f plus the position, the tag FragmentStateAdapter gives its fragments
 * when item ids equal positions.
 */
package com.sw.chatgpt

import android.app.Activity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.sw.chatgpt.core.create.CreateDetailActivity
import com.sw.chatgpt.core.main.create.CreateFragment
import com.sw.chatgpt.core.main.create.CreateListFragment
import com.sw.chatgpt.core.main.create.adapter.CreateAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CreateScreenTest : BackendTest() {
    // 点「创作」，等热门横幅
    private fun open(a: FragmentActivity): CreateFragment {
        a.findViewById<View>(R.id.tv_main_create).performClick()
        idle()
        val f = a.supportFragmentManager.fragments.filterIsInstance<CreateFragment>()[0]
        waitFor { banner(f).data.size > 0 }
        return f
    }

    private fun banner(f: CreateFragment) = f.binding.rvHotBanner.adapter as CreateAdapter

    // 后开的先出
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity.component!!.className.substringAfterLast('.')

    // 点第 i 个标签，等它的列表显示出 id
    private fun page(f: CreateFragment, i: Int, id: Int): RecyclerView {
        f.binding.tabLayout.getTabAt(i)!!.view.performClick()
        idle()
        lateinit var rv: RecyclerView
        // The page fragment and its list only appear after paging, so the lookup is retried until
        // a view with the given id shows; rv is captured as a side effect.
        waitFor {
            (f.childFragmentManager.findFragmentByTag("f$i") as CreateListFragment?)
                ?.binding?.rvCreateContent?.also { rv = it }?.findViewById<View>(id) != null
        }
        return rv
    }

    @Test
    fun openingShowsTabsAndHotBanner() = launch().use {
        val f = open(it.get())
        val t = f.binding.tabLayout
        assertEquals(listOf("热门", "工作", "生活"), (0 until t.tabCount).map { i -> t.getTabAt(i)!!.text })
        // 101 有缓存图，103 用自己的
        assertEquals(listOf("101 pic101.png", "102 pic102.png", "103 103.png"),
            banner(f).data.map { c -> "${c.id} " + c.img.substringAfterLast('/') })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(f.binding.ivCreateHot.visibility, f.binding.rvHotBanner.visibility))
        // Loading type 3 is expected to hide both the hot icon and the banner.
        f.viewModel.getAICreateListsByType(3)
        waitFor { f.binding.rvHotBanner.visibility == View.GONE && f.binding.ivCreateHot.visibility == View.GONE }
    }

    @Test
    fun pagesListItemsOrEmptyView() = launch().use {
        val a = it.get()
        val f = open(a)
        val rv = page(f, 0, R.id.tv_title)
        assertEquals(listOf("写诗", "写周报", "起名字"), texts(rv))
        // Position 3 is just past the three items and holds the add-function view.
        rv.scrollToPosition(3)
        idle()
        rv.findViewById<View>(R.id.iv_add_function).performClick()
        assertEquals("EditWishActivity", started(a))
        // Tab 2 shows an empty view whose confirm also opens EditWishActivity.
        page(f, 2, R.id.tv_confirm).findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("EditWishActivity", started(a))
    }

    @Test
    fun tappingItemOpensDetail() = launch().use {
        val a = it.get()
        val f = open(a)
        idle()
        f.binding.rvHotBanner.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page(f, 1, R.id.tv_title).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Intents come back newest first, so the page-1 item (写邮件) is read before the banner item
        // (写诗).
        for (title in listOf("写邮件", "写诗")) {
            Robolectric.buildActivity(CreateDetailActivity::class.java, shadowOf(a).nextStartedActivity).setup().use { d ->
                assertEquals(listOf(title, "创作详情"), texts(d.get().window.decorView))
            }
        }
    }

    @Test
    fun headerButtonsAndCollapsing() = launch().use {
        val a = it.get()
        val b = open(a).binding
        val opened = listOf("SearchActivity", "CreateRecordActivity")
        b.tvCreateMyUn.performClick()
        b.tvSearchUn.performClick()
        // Read newest first: tvSearchUn opened SearchActivity and tvCreateMyUn opened
        // CreateRecordActivity.
        assertEquals(opened, listOf(started(a), started(a)))
        // 折一半：渐隐，紧凑按钮仍隐藏
        ((b.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior)
            .topAndBottomOffset = -b.appBar.totalScrollRange / 2
        // The new offset only takes effect after a layout pass.
        b.appBar.requestLayout()
        idle()
        assertEquals(0.5f, b.clCreateTopUn.alpha, 0.05f)
        assertEquals(View.GONE, b.tvSearch.visibility)
        // Fully collapsed, the wide header is transparent and the compact buttons show; they open
        // the same two screens.
        b.appBar.setExpanded(false, false)
        idle()
        assertEquals(0f, b.clCreateTopUn.alpha)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(b.tvSearch.visibility, b.tvCreateMy.visibility))
        b.tvCreateMy.performClick()
        b.tvSearch.performClick()
        assertEquals(opened, listOf(started(a), started(a)))
    }
}
