/*
 * go starts the screen with the recipe as a Serializable extra. init reads it back and fills the
 * toolbar, cover image, title and body, then hides the small image. showLikes draws the like row
 * from the cache, and both init and the click handler call it, so the row matches the cache after
 * each tap.
 */
package cm.cookbook.main.cookbook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.config.base.BaseActivity
import cm.cookbook.R
import cm.cookbook.bean.CookBookRecommend
import cm.cookbook.databinding.ActivityCookBookYangshengDetailBinding
import cm.cookbook.utils.StatusBarUtils
import cm.lib.utils.UtilsMMkv
import coil.load

/**
 * Shows one recipe (extra "data") on the article layout; its sub item is the like button, which
 * stores one more like than the server count in the cache that CookBookRecommendAdapter reads and
 * reports RESULT_OK so the list redraws.
 */
class CookBookDetailActivity : BaseActivity<ActivityCookBookYangshengDetailBinding>() {

    companion object {
        fun go(context: Context, data: CookBookRecommend) {
            val intent = Intent(context, CookBookDetailActivity::class.java).putExtra("data", data)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * A getter, so the store is fetched again on each use.
     */
    private val cache get() = UtilsMMkv.getCustomMMkv("CookBookRecommendAdapter")

    override fun initViewBinding(inflater: LayoutInflater): ActivityCookBookYangshengDetailBinding {
        return ActivityCookBookYangshengDetailBinding.inflate(inflater)
    }

    override fun init() {
        super.init()
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, true)
        val recipe = intent.getSerializableExtra("data") as? CookBookRecommend
        // A missing or wrongly typed extra closes the screen.
        if (recipe == null) {
            finish()
            return
        }
        viewBinding.viewToolbar.setTitle(recipe.menu_name)
        viewBinding.viewToolbar.setOnClickCloseListener(View.OnClickListener { finish() })
        viewBinding.image.load(recipe.menu_cover_url) {
            crossfade(true)
            placeholder(R.drawable.cook_book_placeholder)
        }
        viewBinding.tvTitleA.text = recipe.menu_name
        viewBinding.tvContent.text = recipe.menu_content
        viewBinding.imageSmall.visibility = View.GONE
        showLikes(recipe)
        viewBinding.subItem.setOnClickListener {
            val key = recipe.id.toString()
            // Server count 5 with nothing cached (0): 0 <= 5, so 6 is stored and the row shows 6,
            // liked. A second tap sees 6 > 5 and does nothing. If the server later reports 6, the
            // cache no longer exceeds it, and a tap stores 7.
            if (cache.getInt(key, 0) <= recipe.menu_like_num) {
                cache.putInt(key, recipe.menu_like_num + 1)
                setResult(RESULT_OK)
                showLikes(recipe)
            }
        }
    }

    private fun showLikes(recipe: CookBookRecommend) {
        val liked = cache.getInt(recipe.id.toString(), 0) > recipe.menu_like_num
        val count = if (liked) recipe.menu_like_num + 1 else recipe.menu_like_num
        viewBinding.tvTitleSmall.text = getString(R.string.cook_book_like, count)
        viewBinding.tvContentSmall.text = getString(if (liked) R.string.cook_book_liked else R.string.cook_book_like_hint)
    }
}
