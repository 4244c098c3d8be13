/*
 * Base fragment that inflates a data-bound layout, creates the view model whose class is its
 * second type argument, and calls subclass hooks in a fixed order. onCreateView fills binding and
 * viewModel, so neither may be touched before it runs. onViewCreated may register with the event
 * bus, then runs intent, view, data, listener and response-listener setup. initResume runs on
 * every resume, and onDestroyView undoes the event-bus registration.
 */
package com.sw.basiclib.base.mvvm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sw.basiclib.event.base.EventBusHelper
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getLayout(): Int
    abstract fun initIntentData()
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()
    abstract fun initResume()
    abstract fun useEventBus(): Boolean

    open fun initResponseListener() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        //第二个泛型参数即 ViewModel 的类型
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // instance back.
        viewModel = ViewModelProvider(this).get(type)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useEventBus()) {
            EventBusHelper.register(this)
        }
        initIntentData()
        initView()
        initData()
        initListener()
        initResponseListener()
    }

    override fun onResume() {
        super.onResume()
        initResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This mirrors the check in onViewCreated, so useEventBus must give the same answer both
        // times or the registration is never undone.
        if (useEventBus()) {
            EventBusHelper.unregister(this)
        }
    }

    fun startActivity(cls: Class<*>) {
        startActivity(Intent(requireContext(), cls))
    }
}
