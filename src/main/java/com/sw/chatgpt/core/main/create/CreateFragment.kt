/*
 * A screen that asks the view model for the AI creation categories, turns the reply into tabs, and
 * fills a horizontally paging banner with the items of the category titled "热门". initData sends
 * the first request and sets up the banner list. The observers in initResponseListener carry the
 * flow on: the category reply builds the tabs and requests that category's items, and the items
 * reply fills the banner after swapping in cached image URLs. An app-bar offset listener
 * cross-fades the expanded header into a compact bar with search and record buttons.
 */
package com.sw.chatgpt.core.main.create

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.CreateDetailActivity
import com.sw.chatgpt.core.create.CreateRecordActivity
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.core.main.create.adapter.CreateBannerAdapter
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.core.main.create.cache.SpCreatePic
import com.sw.chatgpt.core.main.create.tab.CreateTabHelper
import com.sw.chatgpt.core.search.SearchActivity
import com.sw.chatgpt.databinding.FragmentCreateBinding
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.ArithHelper

import kotlin.math.abs

class CreateFragment : BaseMvvmFragment<FragmentCreateBinding, CreateViewModel>() {
    override fun getLayout(): Int {
        return R.layout.fragment_create
    }

    override fun initIntentData() {
        
    }

    /**
     * Stays null until initData creates it, so the safe call in initListener only registers the
     * item click if initData has already run.
     */
    private var adapterBanner: CreateBannerAdapter? = null

    override fun initData() {
        // Nothing is drawn here; the reply arrives through the getAICreateTypeResult observer.
        viewModel.getAICreateTypes()

        adapterBanner = CreateBannerAdapter()
        binding.rvHotBanner.adapter = adapterBanner

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvHotBanner.layoutManager = layoutManager


        // A fling settles on exactly one banner item, so the horizontal list pages like a pager.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.rvHotBanner)
    }

    override fun initResume() {
    }

    override fun initView() {

    }

    override fun initListener() {
        adapterBanner?.setOnItemClickListener { adapter, view, position ->
            CreateDetailActivity.start(requireContext(), adapter.data[position] as CreateItem)
        }


        // Fade the expanded header out while collapsing and show the compact bar once fully collapsed
        binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            val div = ArithHelper.div(abs(verticalOffset), binding.appBar.totalScrollRange)
            binding.clCreateTopUn.alpha = 1 - div
                // Example: with totalScrollRange 300, an offset of -300 gives abs 300 >= 300, so
                // the compact search and record buttons appear; at -299 they stay gone.
                if (abs(verticalOffset)>=binding.appBar.totalScrollRange){
                    binding.tvSearch.visibility = View.VISIBLE
                    binding.tvCreateMy.visibility = View.VISIBLE
                }else{
                    binding.tvSearch.visibility = View.GONE
                    binding.tvCreateMy.visibility = View.GONE
                }
        }

        binding.tvCreateMyUn.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(CreateRecordActivity::class.java)
            }
        })
        binding.tvCreateMy.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(CreateRecordActivity::class.java)
            }
        })
        binding.tvSearch.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SearchActivity::class.java)
            }
        })
        binding.tvSearchUn.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SearchActivity::class.java)
            }
        })
    }


    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getAICreateTypeResult.observe(this) { it ->
            if (it != null) {
                // A new helper is built for every non-null reply and attached to the same tab
                // layout and pager.
                val createTabHelper = CreateTabHelper(this@CreateFragment,it)
                createTabHelper.init(binding.tabLayout, binding.viewPagerCreate)
                // Load the banner from the "热门" category
                run forEach@{
                    it.list.forEachIndexed { _, aiItem ->
                        if (aiItem.title == "热门") {
                            viewModel.getAICreateListsByType(aiItem.id)
                            return@forEach
                        }
                    }
                }
            }
        }
        viewModel.getAICreateListsByTypeResult.observe(this){
            it?.let {
                if (it.list.size>0){
                    // If setting the data throws, the exception is swallowed and the banner's
                    // visibility is left as it was.
                    try {
                    adapterBanner?.setNewInstance(updatePic(it.list))
                    binding.ivCreateHot.visibility = View.VISIBLE
                    binding.rvHotBanner.visibility = View.VISIBLE
                    }catch (_:Exception){}
                }else{
                    binding.rvHotBanner.visibility = View.GONE
                    binding.ivCreateHot.visibility = View.GONE
                }
            }
        }
    }

    // Replace item images with locally cached picture URLs keyed by item id
    private fun updatePic(it: ArrayList<CreateItem>): MutableList<CreateItem> {
        // The cache maps item ids, as strings, to image URLs.
        val createPicBean = SpCreatePic.getCreatePictures()
        // With an empty cache the list is returned untouched.
        if(createPicBean.ai.size > 0){
            for (i in 0 until it.size) {
                // A failure on one item is skipped so the remaining items still get their cached
                // images.
                try {
                    val url = createPicBean.ai.get(it.get(i).id.toString())
                    if(!url.isNullOrEmpty()){
                        // Changes the item in the passed list itself, and that same list is
                        // returned.
                        it.get(i).img = url
                    }
                }catch (_:Exception){

                }
            }
        }
        return it
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
