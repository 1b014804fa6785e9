/*
 * Fetches cookbook menu channels and the recipes of one channel over HTTP POST, parses each JSON
 * response with Gson and reports the outcome to registered observers. loadMenu chains the two
 * requests: fetchMenu is asked to pass a channel onward, and its callback calls loadDetail for
 * page 1 of that channel. Both requests share one shape: read the body, parse a BaseBean wrapper,
 * hand it to handleResult with a block that notifies observers with the data, then send onError
 * when isFailed reports failure.
 */
package app.cookbook.mgr

import app.channel.HttpClient
import app.channel.NetUtils
import app.channel.NetUtils.handleResult
import app.channel.NetUtils.isFailed
import app.news.ApiConfig
import cm.cookbook.bean.BaseBean
import cm.cookbook.bean.CookBookMenu
import cm.cookbook.bean.CookBookMenuBean
import cm.cookbook.bean.CookBookMenuDetail
import cm.lib.core.im.CMObserver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MenuPresenter : CMObserver<CookBookMenuObserver>(), CookBookMenuMgr {

    override fun loadDetail(
        menu_channel: String,
        page: Int,
    ) {
        val param = mutableMapOf<String, Any>()
        param["page"] = page
        // Every request asks for 20 items; only page and menu_channel vary between calls.
        param["page_size"] = 20
        param["menu_channel"] = menu_channel
        val url = ApiConfig.buildUrl(ApiConfig.MENU_LIST_PATH)
        HttpClient.post(
            url,
            param
        ) {
            // Stays null when the body is empty or parsing throws, so handleResult and isFailed
            // are then called on null.
            var result: BaseBean<CookBookMenuDetail>? = null
            try {
                val body = NetUtils.readBody(it)
                if (body.isNotEmpty()) {
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                    // BaseBean with a typed CookBookMenuDetail data field.
                    val type = object : TypeToken<BaseBean<CookBookMenuDetail>>() {}.type
                    result = Gson().fromJson(body, type)
                }
            } catch (e: Exception) {
                // an unreadable response leaves result null
            }
            result.handleResult {
                // A result without data notifies nobody from this block.
                result?.data?.let { data ->
                    notifyListener {
                        it.onDetailLoaded(data)
                    }
                }
            }
            // isFailed is checked apart from handleResult, and also receives the null left by an
            // empty or unparsable body.
            if (result.isFailed()) {
                notifyListener {
                    it.onError()
                }
            }
        }
    }

    /**
     * The detail request starts only after the channel list has arrived with data.
     */
    override fun loadMenu() {
        fetchMenu(true) {
            loadDetail(it.menu_channel, 1)
        }
    }

    /**
     * With showDetail false, only listeners are notified and startMenuDetail never runs.
     */
    override fun fetchMenu(showDetail: Boolean, startMenuDetail: (CookBookMenuBean) -> Unit) {
        val param = mutableMapOf<String, Any>()
        val url = ApiConfig.buildUrl(ApiConfig.CHANNEL_LIST_PATH)
        HttpClient.post(
            url,
            param
        ) {
            var result: BaseBean<CookBookMenu>? = null
            try {
                val body = NetUtils.readBody(it)
                if (body.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<CookBookMenu>>() {}.type
                    result = Gson().fromJson(body, type)
                }
            } catch (e: Exception) {
                // an unreadable response leaves result null
            }
            result.handleResult {
                result?.data?.let { data ->
                    notifyListener {
                        it.onMenuLoaded(data)
                    }
                    if (showDetail) {
                        // The channel handed on is the first list entry, and observers have
                        // already received the whole menu by then.
                        startMenuDetail(data.list[0])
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
}
