/*
 * Requests batches of cookbook recommendations and remembers every id received, sending that list
 * back as used_id on each later request. requestRecommend builds the parameters from usedIds,
 * posts them, parses the JSON with Gson and appends the new ids before notifying observers;
 * refresh is the same call with isRefresh set. The flag only chooses which observer method gets
 * the data.
 */
package app.cookbook.mgr

import app.channel.HttpClient
import app.channel.NetUtils
import app.channel.NetUtils.handleResult
import app.channel.NetUtils.isFailed
import app.news.ApiConfig
import cm.cookbook.bean.BaseBean
import cm.cookbook.bean.CookBookRecommendBean
import cm.lib.core.im.CMObserver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RecommendPresenter : CMObserver<CookBookRecommendObserver>(), CookBookRecommendMgr {
    /**
     * Ids of every item received so far, each followed by a comma, e.g. ids 5 and 9 give "5,9,".
     * Nothing here clears it, so it grows across loads and refreshes.
     */
    val usedIds = StringBuffer()

    override fun requestRecommend(isRefresh: Boolean) {
        val param = mutableMapOf<String, Any>()
        // Before any item has arrived, the literal text "null" is sent.
        if (usedIds.isEmpty()) {
            param["used_id"] = "null"
        } else {
            param["used_id"] = usedIds.toString()
        }
        param["page_size"] = 20
        val url = ApiConfig.buildUrl(ApiConfig.RECOMMEND_PATH)
        HttpClient.post(
            url,
            param
        ) {
            var result: BaseBean<CookBookRecommendBean>? = null
            try {
                val body = NetUtils.readBody(it)
                if (body.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<CookBookRecommendBean>>() {}.type
                    result = Gson().fromJson(body, type)
                }
            } catch (e: Exception) {
                // an unreadable response leaves result null
            }
            result.handleResult {
                result?.data?.let { data ->
                    data.list.forEach {
                        // Ids are appended before observers run, so a request started from a
                        // listener already carries this batch.
                        usedIds.append("${it.id},")
                    }
                    // A first load goes to onRecommendLoaded and a refresh to onRecommendUpdated,
                    // both with the same data.
                    if (!isRefresh) {
                        notifyListener {
                            it.onRecommendLoaded(data)
                        }
                    } else {
                        notifyListener {
                            it.onRecommendUpdated(data)
                        }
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

    override fun refresh() {
        requestRecommend(true)
    }
}
