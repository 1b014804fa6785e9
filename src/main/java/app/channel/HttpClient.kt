package app.channel

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

object HttpClient {
    /** code is -1 when the request could not be made; body is empty unless the server answered. */
    class Response(val code: Int, val body: String)

    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "HttpClient").apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Posts params as a form body off the main thread and hands the response to callback on the
     * main thread.
     */
    fun post(url: String, params: Map<String, Any>, callback: (Response) -> Unit) {
        executor.execute {
            val response = try {
                request(url, params)
            } catch (e: Exception) {
                Response(-1, "")
            }
            mainHandler.post { callback(response) }
        }
    }

    private fun request(url: String, params: Map<String, Any>): Response {
        val form = params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
        }
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            conn.connectTimeout = 10_000
            conn.readTimeout = 10_000
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
            conn.outputStream.use { it.write(form.toByteArray()) }
            val code = conn.responseCode
            val stream = if (code < 400) conn.inputStream else conn.errorStream
            return Response(code, stream?.bufferedReader()?.use { it.readText() } ?: "")
        } finally {
            conn.disconnect()
        }
    }
}
