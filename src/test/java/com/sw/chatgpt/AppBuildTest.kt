/*
 * Robolectric checks against a local BackendServer. Every mapped layout must inflate through
 * DataBindingUtil into a class named after it, and the mapper must reject wrong or missing tags.
 * The main screen must start on chat and switch to create. HttpClient must reach backend paths and
 * return null once the server stops.
 */
package com.sw.chatgpt

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sw.chatgpt.core.chat.bean.HotWordsBean
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.main.create.CreateFragment
import com.sw.chatgpt.core.main.create.cache.CreatePicBean
import com.sw.chatgpt.http.HttpClient
import com.sw.chatgpt.http.HttpConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class AppBuildTest : BackendTest() {
    private val mapper = DataBinderMapperImpl()

    @Test
    fun everyLayoutBindsThroughDataBindingUtil() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Keeps only the R.layout fields whose key layout/name_0 the mapper knows. The 41 must be
        // updated whenever a bound layout is added or removed.
        val names = R.layout::class.java.fields.map { it.name }.filter { mapper.getLayoutId("layout/${it}_0") != 0 }
        assertEquals(41, names.size)
        for (name in names) {
            val id = mapper.getLayoutId("layout/${name}_0")
            // The mapper's id must equal the R field's int, so the tag lookup and the resource
            // agree.
            assertEquals(R.layout::class.java.getField(name).getInt(null), id)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
            // Each underscore part is capitalised and joined: activity_h5 becomes ActivityH5, and
            // fragment_create_list becomes FragmentCreateList.
            val camel = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals(camel + "BindingImpl", binding.javaClass.simpleName)
        }
        val chat = inflater.inflate(R.layout.fragment_chat, null)
        // The inflated fragment_chat root carries the tag layout/fragment_chat_0. Asking for
        // activity_main with that root must throw an error that names the tag it received.
        val wrongTag = runCatching { mapper.getDataBinder(null, chat, R.layout.activity_main) }.exceptionOrNull()
        assertTrue(wrongTag is IllegalArgumentException && wrongTag.message!!.endsWith("Received: layout/fragment_chat_0"))
        assertEquals("view must have a tag",
            runCatching { mapper.getDataBinder(null, View(inflater.context), R.layout.item_vip) }.exceptionOrNull()!!.message)
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        assertEquals(0, mapper.getLayoutId(null))
        // BR id 0 is the name for all variables.
        assertEquals("_all", mapper.convertBrIdToString(0))
    }

    @Test
    fun startsOnChatAndSwitchesToCreate() {
        launch().use {
            // single fails if no fragment or more than one fragment is visible.
            val shown = { it.get().supportFragmentManager.fragments.single { f -> f.isVisible } }
            assertTrue(shown() is ChatFragment)
            // idle runs the fragment transaction that the click posts to the main looper.
            it.get().findViewById<View>(R.id.tv_main_create).performClick()
            idle()
            assertTrue(shown() is CreateFragment)
        }
    }

    @Test
    fun requestsReachTheBackendPaths() {
        // Checks that the form POST reaches the server and that the body parses, with four hot
        // words expected.
        assertEquals(4, HttpClient.post(HttpConstant.GET_HOT_WORDS, mapOf(), HotWordsBean::class.java)!!.list!!.size)
        val pictures = HttpClient.post(HttpConstant.URL_AI_CREATE_PICTURE, mapOf(), CreatePicBean::class.java)!!
        // The returned map is keyed by item id as a string.
        assertEquals("http://127.0.0.1:${server.port}/static/img/pic101.png", pictures.ai["101"])
        server.stop()
        // With the server stopped, the request fails, and post returns null instead of throwing.
        assertNull(HttpClient.post(HttpConstant.GET_HOT_WORDS, mapOf(), HotWordsBean::class.java))
    }
}
