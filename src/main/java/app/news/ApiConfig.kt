/*
 * Holds the server paths for menu and health requests and turns a path into a full URL built from
 * the server address and the app's package name.
 */
package app.news

object ApiConfig {
    const val RECOMMEND_PATH = "/api/v1/reading_news_elder/menus/recommend"

    const val CHANNEL_LIST_PATH = "/api/v1/reading_news_elder/menus/channel_list"

    const val MENU_LIST_PATH = "/api/v1/reading_news_elder/menus/menu_list"

    const val HEALTH_CHANNEL_LIST_PATH = "/api/v1/reading_news_elder/health/channel_list"

    const val HEALTH_DATA_PATH = "/api/v1/reading_news_elder/health/data"

    // Read once, when ApiConfig is first used
    val baseUrl: String = AppFactory.serverUrl

    fun buildUrl(path: String): String {
        return "http://${baseUrl}${path}/${AppFactory.application.packageName}"
    }
}
