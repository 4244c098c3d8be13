/*
 * Supplies a data-binding mapper that recognises no layout: both getDataBinder overloads return
 * null, any tag maps to layout id 0, and no binding-resource id converts to a name.
 */
package com.sw.basiclib

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

// basiclib's mapper: the library has no layouts of its own.
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? = null
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?) = 0
    override fun convertBrIdToString(localId: Int): String? = null
}
