/*
 * A page holding one category's AI creation items, built by start() with the category item and its
 * index stored in the arguments. The items show in a two-column grid with a footer, and when the
 * list is empty an empty view appears instead; both lead to EditWishActivity. Loading happens in
 * initResume and only while the adapter holds no data. The result observer then fills the grid
 * with cached image URLs swapped in.
 */
package com.sw.chatgpt.core.main.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.CreateDetailActivity
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.core.main.create.adapter.CreateAdapter
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.core.main.create.cache.SpCreatePic
import com.sw.chatgpt.core.wish.EditWishActivity
import com.sw.chatgpt.databinding.FragmentCreateListBinding
import com.sw.chatgpt.listener.OnFastClickListener

class CreateListFragment : BaseMvvmFragment<FragmentCreateListBinding, CreateViewModel>() {
    override fun getLayout(): Int {
        return R.layout.fragment_create_list
    }

    private var bean: CreateTypeBean.Item? = null
    /**
     * Holds -1 when the arguments carry no index.
     */
    private var position:Int = -1

    override fun initResume() {
        // Needs initData to have created the adapter; since only data presence is checked, an
        // empty reply makes the request repeat on every resume. The bean must be set, or id!!
        // throws.
        if(adapter != null && adapter?.data.isNullOrEmpty()){
            viewModel.getAICreateListsByType(bean?.id!!)
        }
    }

    override fun initIntentData() {
        // The cast is non-nullable, so this throws unless the fragment was made through start().
        bean = arguments?.getSerializable(CREATE_BEAN) as CreateTypeBean.Item
        position = arguments?.getInt(CREATE_POSITION,-1) as Int
    }

    private var adapter: CreateAdapter? = null
    private var footView: View? = null
    var emptyView:View? = null

    override fun initData() {
        adapter = CreateAdapter()
        binding.rvCreateContent.layoutManager = GridLayoutManager(requireContext(),2)
        binding.rvCreateContent.adapter = adapter
    }

    override fun initView(){
        // Inflated once and reused as the footer for every non-empty reply.
        footView = View.inflate(requireContext(),R.layout.layout_create_foot_view,null)

        // The grid is passed as parent only for layout params; attachToRoot false leaves attaching
        // to the adapter.
        emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_create_empty_view,binding.rvCreateContent,false)
        emptyView?.findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(EditWishActivity::class.java)
            }
        })
    }

    override fun initListener() {
        adapter?.setOnItemClickListener { adapter, view, position ->
            CreateDetailActivity.start(requireContext(), adapter.data[position] as CreateItem)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getAICreateListsByTypeResult.observe(this){ it ->
            it?.let {
                if (it.list.size>0){
                        // Replaces any earlier data with the new list.
                        adapter?.setNewInstance(updatePic(it.list))

                    val content = footView?.findViewById<ImageView>(R.id.iv_add_function)
                    content!!.setOnClickListener(object : OnFastClickListener() {
                        override fun onViewClick(view: View) {
                            startActivity(EditWishActivity::class.java)
                        }
                    })

                    adapter?.addFooterView(footView!!)
                }else{
                    // The footer is removed so only the empty view shows for a category with no
                    // items.
                    adapter?.removeAllFooterView()
                    adapter?.setEmptyView(emptyView!!)
                }
            }
        }
    }

    // Replace item images with locally cached picture URLs keyed by item id
    private fun updatePic(it: ArrayList<CreateItem>): MutableList<CreateItem> {
        val createPicBean = SpCreatePic.getCreatePictures()
        // With an empty cache the list is returned untouched.
        if(createPicBean.ai.size > 0){
            for (i in 0 until it.size) {
                // A failure on one item is skipped so the rest are still updated.
                try {
                    val url = createPicBean.ai.get(it.get(i).id.toString())
                    if(!url.isNullOrEmpty()){
                        // Changes the item in the passed list, which is also the returned list.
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

    companion object{

        private const val CREATE_BEAN = "create_bean"
        private const val CREATE_POSITION = "create_position"

        /**
         * 启动
         */
        @JvmStatic
        fun start(createTypeBean: CreateTypeBean.Item,position:Int): CreateListFragment {
            // The category item and index go into the arguments, which initIntentData reads back
            // when the fragment starts.
            val fragment = CreateListFragment()
            val bundle = Bundle()
            bundle.putSerializable(CREATE_BEAN, createTypeBean)
            bundle.putInt(CREATE_POSITION, position)
            fragment.arguments = bundle
            return fragment
        }
    }

}
