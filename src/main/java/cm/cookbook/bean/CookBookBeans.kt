/*
 * Holds the cookbook's data shapes: one recipe, list wrappers for recipes and recipe details, and
 * channel pairs such as menu_channel with menu_channel_cn. Every field has a default, so each
 * class can be built with no arguments. CookBookRecommend is Serializable, which lets
 * CookBookDetailActivity pass it as an intent extra.
 */
package cm.cookbook.bean

import java.io.Serializable

class CookBookRecommend(
    val id: Int = 0,
    val menu_name: String = "",
    val menu_cover_url: String = "",
    val menu_like_num: Int = 0,
    val menu_content: String = "",
) : Serializable

class CookBookRecommendBean(val list: List<CookBookRecommend> = emptyList())

class CookBookMenuBean(val menu_channel: String = "", val menu_channel_cn: String = "")

class CookBookMenu(val list: List<CookBookMenuBean> = emptyList())

class CookBookMenuDetail(val list: List<CookBookRecommend> = emptyList())

class CookBookYangShengChannel(val health_channel: String = "", val health_channel_cn: String = "")

class CookBookYangSheng(val list: List<CookBookYangShengChannel> = emptyList())
