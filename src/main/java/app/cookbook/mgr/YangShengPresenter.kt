/*
 * Loads the list of health channels and the entries of one health channel over HTTP POST, parsing
 * each response with Gson and reporting to observers. requestYangShengMenu can pass the first
 * channel's health_channel to a caller-supplied block, and refresh uses that to chain into
 * requestDetail. Each request keeps result null for an empty or unparsable body, runs handleResult
 * with a block that notifies observers, and separately sends onError when isFailed reports
 * failure.
 */
package app.cookbook.mgr

import app.channel.HttpClient
import app.channel.NetUtils
import app.channel.NetUtils.handleResult
import app.channel.NetUtils.isFailed
import app.news.ApiConfig
import cm.cookbook.bean.BaseBean
import cm.cookbook.bean.CookBookYangSheng
import cm.cookbook.bean.CookBookYangShengDetail
import cm.lib.core.im.CMObserver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class YangShengPresenter : CMObserver<CookBookYangShengObserver>(), CookBookYangShengMgr {
    /**
     * autoSelect decides whether block runs; when it is false, only onYangShengLoaded is sent.
     */
    override fun requestYangShengMenu(
        autoSelect: Boolean,
        block: (String) -> Unit,
    ) {
        val param = mutableMapOf<String, Any>()
        val url = ApiConfig.buildUrl(ApiConfig.HEALTH_CHANNEL_LIST_PATH)
        HttpClient.post(
            url,
            param
        ) {
            // Left null when the body is empty or cannot be parsed.
            var result: BaseBean<CookBookYangSheng>? = null
            try {
                val body = NetUtils.readBody(it)
                if (body.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<CookBookYangSheng>>() {}.type
                    result = Gson().fromJson(body, type)
                }
            } catch (e: Exception) {
                // an unreadable response leaves result null
            }
            result.handleResult {
                result?.data?.let { data ->
                    notifyListener {
                        it.onYangShengLoaded(data)
                    }
                    if (autoSelect) {
                        // Only the health_channel string of the first entry reaches block, after
                        // observers have the full list.
                        block(data.list[0].health_channel)
                    }
                }
            }
            if (result.isFailed()) {
                notifyListener {
                    it.onError()
                }
            }
        }
    }

    override fun requestDetail(
        health_channel: String,
    ) {
        val param = mutableMapOf<String, Any>()
        // Unlike loadDetail in MenuPresenter, no page is sent: only a fixed size of 20 and the
        // channel.
        param["page_size"] = 20
        param["health_channel"] = health_channel
        val url = ApiConfig.buildUrl(ApiConfig.HEALTH_DATA_PATH)
        HttpClient.post(
            url,
            param
        ) {
            var result: BaseBean<CookBookYangShengDetail>? = null
            try {
                val body = NetUtils.readBody(it)
                if (body.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<CookBookYangShengDetail>>() {}.type
                    result = Gson().fromJson(body, type)
                }
            } catch (e: Exception) {
                // an unreadable response leaves result null
            }
            result.handleResult {
                result?.data?.let { data ->
                    notifyListener {
                        it.onDetailLoaded(data)
                    }
                }
            }
            // onError depends only on isFailed, which also sees a null result.
            if (result.isFailed()) {
                notifyListener {
                    it.onError()
                }
            }
        }
    }

    /**
     * Reloads the channel list, then the detail of its first channel; no previously chosen channel
     * is kept in this class.
     */
    override fun refresh() {
        requestYangShengMenu(true) {
            requestDetail(it)
        }
    }
}
