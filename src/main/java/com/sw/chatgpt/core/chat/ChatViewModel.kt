/*
 * View model for the chat screen. Network lookups run on the IO dispatcher and post their results
 * to LiveData. Database work on chat records runs one job at a time, in the order it was
 * submitted. chatListResult carries whole lists for a type, while addChatResult carries each newly
 * inserted record. getLimitCount also caches the free count in SpUser, which the adapter reads to
 * decide on its lock overlay.
 */
package com.sw.chatgpt.core.chat

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.core.chat.bean.HotWordsBean
import com.sw.chatgpt.core.chat.bean.LastFeedBackReplyBean
import com.sw.chatgpt.core.chat.bean.LimitCountBean
import com.sw.chatgpt.core.chat.bean.MarqueeBean
import com.sw.chatgpt.core.chat.bean.UnPayBean
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.ChatAiInfoDao
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.http.HttpClient
import com.sw.chatgpt.http.HttpConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel : ViewModel() {
    val getHotWordsResult = MutableLiveData<HotWordsBean?>()
    val getChatMarqueeResult = MutableLiveData<MarqueeBean?>()
    val getLimitCountResult = MutableLiveData<LimitCountBean?>()
    val getUnPayOrderResult = MutableLiveData<UnPayBean?>()
    val getLastFeedBackReplyResult = MutableLiveData<LastFeedBackReplyBean?>()
    val chatListResult = MutableLiveData<MutableList<ChatAIInfoBean>>()
    val addChatResult = MutableLiveData<ChatAIInfoBean>()

    /**
     * Each request sends an empty parameter map. onResult runs on an IO thread, which is why every
     * callback uses postValue, and a null result is passed on unchanged.
     */
    private fun <T> fetch(path: String, type: Class<T>, onResult: (T?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { onResult(HttpClient.post(path, mapOf(), type)) }
    }

    fun getHotWords() = fetch(HttpConstant.GET_HOT_WORDS, HotWordsBean::class.java) { getHotWordsResult.postValue(it) }

    fun getChatMarquee() = fetch(HttpConstant.GET_CHAT_MARQUEE, MarqueeBean::class.java) { getChatMarqueeResult.postValue(it) }

    fun getUnPayOrder() = fetch(HttpConstant.GET_UN_PAY_ORDER, UnPayBean::class.java) { getUnPayOrderResult.postValue(it) }

    fun getLastFeedBackReply() = fetch(HttpConstant.GET_LAST_FEED_BACK_REPLY, LastFeedBackReplyBean::class.java) {
        // A response without data becomes null, so observers see the same value for "no reply" and
        // for a failed request.
        getLastFeedBackReplyResult.postValue(if (it?.data == null) null else it)
    }

    fun getLimitCount() = fetch(HttpConstant.GET_LIMIT_COUNT, LimitCountBean::class.java) {
        // Only a real response updates the cache. A count of 0 saved here makes the adapter show
        // the lock for non-members.
        if (it != null) SpUser.saveCountLimit(it.count)
        getLimitCountResult.postValue(it)
    }

    //数据库操作按调用顺序逐个执行
    @OptIn(ExperimentalCoroutinesApi::class)
    private val dbDispatcher = Dispatchers.IO.limitedParallelism(1)

    private fun db(context: Context, work: suspend (ChatAiInfoDao) -> Unit) {
        // The DAO is fetched on the caller's thread, and the !! throws if the database instance is
        // null.
        val dao = AiInfoDatabase.getInstance(context)!!.chatAiInfoDao()
        viewModelScope.launch(dbDispatcher) { work(dao) }
    }

    /**
     * Both list loaders publish to chatListResult, so whichever finishes last sets the list.
     */
    fun getAllChatAIInfoNoThinkingByType(context: Context, type: Int) =
        db(context) { chatListResult.postValue(it.getAllNoThinkingByType(type)) }

    fun getAllChatAIInfoByType(context: Context, type: Int) =
        db(context) { chatListResult.postValue(it.getAllByType(type)) }

    fun addAiChatInfo(context: Context, bean: ChatAIInfoBean) = db(context) {
        // The row id returned by insert is written back into the bean, so later update or delete
        // calls on it match the stored row.
        bean.id = it.insert(bean)
        //逐条送达（postValue 会合并连续的值）
        withContext(Dispatchers.Main) { addChatResult.value = bean }
    }

    /**
     * Updates don't publish anything. Screens already holding the bean see the change through
     * their own reference.
     */
    fun updateAiInfo(context: Context, bean: ChatAIInfoBean) = db(context) { it.update(bean) }

    fun deleteChatInfo(context: Context, bean: ChatAIInfoBean) = db(context) {
        it.delete(bean)
        // The list for the deleted record's type is reloaded, so observers replace the adapter
        // contents without the deleted row.
        chatListResult.postValue(it.getAllByType(bean.type))
    }
}
