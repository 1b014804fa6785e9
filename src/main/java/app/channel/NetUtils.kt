package app.channel

import cm.cookbook.bean.BaseBean

object NetUtils {
    /** The body of a successful (2xx) response, else "". */
    fun readBody(response: HttpClient.Response): String =
        if (response.code in 200..299) response.body else ""

    /** True when there is no reply, the server reports an error code, or the reply has no data. */
    fun <T> BaseBean<T>?.isFailed(): Boolean = this == null || code != 0 || data == null

    /** Runs block only for a successful reply. */
    fun <T> BaseBean<T>?.handleResult(block: () -> Unit) {
        if (!isFailed()) block()
    }
}
