/*
 * Loads AI creation categories and their item lists on the IO dispatcher. Before categories are
 * fetched, the picture list is requested and, if received, cached in SpCreatePic. Because both
 * requests run in sequence, the cache is updated before the category result is posted.
 */
package com.sw.chatgpt.core.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sw.chatgpt.core.main.create.bean.CreateListBean
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.core.main.create.cache.CreatePicBean
import com.sw.chatgpt.core.main.create.cache.SpCreatePic
import com.sw.chatgpt.http.HttpClient
import com.sw.chatgpt.http.HttpConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateViewModel : ViewModel() {
    val getAICreateTypeResult = MutableLiveData<CreateTypeBean?>()
    val getAICreateListsByTypeResult = MutableLiveData<CreateListBean?>()

    fun getAICreateTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            // 先刷新图片缓存
            HttpClient.post(HttpConstant.URL_AI_CREATE_PICTURE, mapOf(), CreatePicBean::class.java)
                ?.let { SpCreatePic.saveCreatePictures(it) }
            getAICreateTypeResult.postValue(HttpClient.post(HttpConstant.GET_AI_CREATE_TYPES, mapOf(), CreateTypeBean::class.java))
        }
    }

    fun getAICreateListsByType(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The category id is sent as a string field named "id".
            getAICreateListsByTypeResult.postValue(
                HttpClient.post(HttpConstant.GET_AI_CREATE_LISTS_BY_TYPE, mapOf("id" to id.toString()), CreateListBean::class.java)
            )
        }
    }
}
