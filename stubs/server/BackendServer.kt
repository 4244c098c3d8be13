// Stand-in for the app's backend and static host (which can't be had): serves stubs/server/backend.json on 127.0.0.1.
package stub.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

class BackendServer private constructor(private val server: HttpServer) {
    private val data = JsonParser.parseString(File("stubs/server/backend.json").readText()).asJsonObject
    private val gson = GsonBuilder().serializeNulls().create()
    private var count = data["freeCount"].asInt
    private val read = HashSet<Int>()
    val port get() = server.address.port

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val form = String(ex.requestBody.readBytes()).split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val base = "http://" + ex.requestHeaders.getFirst("Host")
        val types = data["types"].asJsonArray.map { it.asJsonObject }
        val path = ex.requestURI.path
        val out: Any? = when (path) {
            "/miniapp/chat/getHotWords" -> mapOf("list" to data["hotWords"])
            "/miniapp/chat/getChatMarquee" -> mapOf("content" to data["marquee"])
            "/miniapp/chat/getUnpayOrderNew" -> data["unpaidOrder"]
            "/miniapp/chat/getLastFeedBackReply" ->
                mapOf("data" to data["replies"].asJsonArray.firstOrNull { it.asJsonObject["id"].asInt !in read })
            "/miniapp/chat/readedFeedBackReply" -> {
                form["id"]?.toIntOrNull()?.let { read += it }
                mapOf("code" to 0)
            }
            "/miniapp/chat/getLimitCount" -> mapOf("count" to count)
            "/miniapp/chat/getAICreateTypes" -> mapOf("list" to types.map { mapOf("id" to it["id"], "title" to it["title"]) })
            "/miniapp/chat/getAICreateListsByType" -> mapOf("list" to
                (types.firstOrNull { it["id"].asString == form["id"] }?.get("items")?.asJsonArray ?: JsonArray()).map {
                    it.asJsonObject.deepCopy().apply { addProperty("img", "$base/static/img/${get("id")}.png") }
                })
            "/static/chat/chatbot/chatbot.json" ->
                mapOf("ai" to data["pictures"].asJsonObject.entrySet().associate { it.key to "$base/static/img/${it.value.asString}" })
            "/miniapp/chat/stream/sendMsg" -> return answer(ex, form["question"].orEmpty())
            else -> return if (path.startsWith("/static/img/")) send(ex, "image/png", png(path)) else send(ex, "text/plain", null)
        }
        send(ex, "application/json;charset=utf-8", gson.toJson(out).toByteArray())
    }

    private fun send(ex: HttpExchange, type: String, body: ByteArray?) {
        ex.responseHeaders["Content-Type"] = type
        ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
        body?.let { ex.responseBody.write(it) }
        ex.close()
    }

    // 一张单色小图，颜色由名字决定
    private fun png(name: String): ByteArray {
        val img = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        img.graphics.apply { color = Color(name.hashCode() and 0xffffff); fillRect(0, 0, 16, 16) }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    // 替身语言模型：回答由问题推算而来，分几块流式写出
    private fun answer(ex: HttpExchange, question: String) {
        val text = "关于「$question」：这个问题有${question.length}个字，倒过来读是「${question.reversed()}」。"
        ex.responseHeaders["Content-Type"] = "text/plain;charset=utf-8"
        ex.sendResponseHeaders(200, 0)
        text.chunked((text.length + 3) / 4).forEach {
            ex.responseBody.write(it.toByteArray())
            ex.responseBody.flush()
            Thread.sleep(50)
        }
        ex.close()
        count = maxOf(0, count - 1)
    }

    companion object {
        fun start(port: Int): BackendServer {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            return BackendServer(server).also { s ->
                server.createContext("/") { s.handle(it) }
                server.start()
            }
        }
    }
}

fun main(args: Array<String>) {
    val s = BackendServer.start(args.firstOrNull()?.toInt() ?: 8765)
    println("http://127.0.0.1:${s.port}")
}
