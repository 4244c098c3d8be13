/*
 * Blocking form-POST helper built on one shared OkHttpClient. url picks the target, call sends the
 * form and turns any non-2xx status into an exception, post parses the whole body as JSON into the
 * given class, and stream hands the body text to a callback in chunks. Both post and stream catch
 * every exception and return null or false, and because execute blocks, callers run them off the
 * UI thread.
 */
package com.sw.chatgpt.http

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object HttpClient {
    private val client = OkHttpClient()
    private val gson = Gson()

    //相对路径拼在 BASE_URL 后；设置了 chat.server 时改发到该服务器（路径不变）
    fun url(path: String): String {
        val url = (if (path.startsWith("http")) path else HttpConstant.BASE_URL + path).toHttpUrl()
        val server = System.getProperty("chat.server")?.toHttpUrl() ?: return url.toString()
        return url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
    }

    private fun call(path: String, params: Map<String, String>): Response {
        val form = FormBody.Builder()
        params.forEach { (key, value) -> form.add(key, value) }
        val response = client.newCall(Request.Builder().url(url(path)).post(form.build()).build()).execute()
        // The response is closed before throwing so the connection is not leaked. Callers see only
        // the exception with the status code.
        if (!response.isSuccessful) {
            response.close()
            throw IllegalStateException("HTTP " + response.code)
        }
        return response
    }

    fun <T> post(path: String, params: Map<String, String>, type: Class<T>): T? = try {
        // Network errors, bad status codes and unparsable JSON all end up as null. An empty body
        // also gives null, because Gson returns null for empty input.
        call(path, params).use { gson.fromJson(it.body!!.string(), type) }
    } catch (e: Exception) {
        null
    }

    //流式返回的文本，边读边回调
    fun stream(path: String, params: Map<String, String>, onText: (String) -> Unit): Boolean = try {
        call(path, params).use {
            val reader = it.body!!.charStream()
            val buffer = CharArray(256)
            var count = reader.read(buffer)
            // read returns -1 only at the end of the body. Reads of 0 chars are skipped, so the
            // callback never gets an empty string.
            while (count >= 0) {
                if (count > 0) onText(String(buffer, 0, count))
                count = reader.read(buffer)
            }
        }
        true
    } catch (e: Exception) {
        false
    }
}
