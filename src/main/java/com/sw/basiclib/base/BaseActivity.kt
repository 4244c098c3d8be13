/*
 * Base activity that sets its content through data binding with the subclass's layout, then calls
 * the initView hook once that view exists.
 */
package com.sw.basiclib.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayout(): Int

    open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, getLayout())
        initView()
    }
}
