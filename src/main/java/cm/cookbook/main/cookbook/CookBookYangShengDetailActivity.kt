/*
 * Shows one health entry from a parcelled list, picked by an index carried in the launching
 * Intent, and previews the entry after it underneath. start packs the list, index and toolbar
 * title as extras; init reads them back, fills the views, then wires the listeners. Tapping the
 * preview moves the shared index forward and repaints through initView, so each tap steps one
 * entry along until the last entry hides the preview.
 */
package cm.cookbook.main.cookbook

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.config.base.BaseActivity
import cm.cookbook.bean.CookBookYangShengDetail
import cm.cookbook.databinding.ActivityCookBookYangshengDetailBinding
import cm.cookbook.utils.StatusBarUtils
import coil.load

class CookBookYangShengDetailActivity : BaseActivity<ActivityCookBookYangshengDetailBinding>() {

    companion object {
        /**
         * The extra keys written here must match the ones readIntentData reads back.
         */
        fun start(context: Context, detail: CookBookYangShengDetail, position: Int, title: String) {
            val intent = Intent(context, CookBookYangShengDetailActivity::class.java)
            intent.putExtra("data1", detail)
            intent.putExtra("index", position)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    private var index: Int = 0

    private var title: String = ""

    private lateinit var mCookBookYangShengDetail: CookBookYangShengDetail

    private fun initView() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, true)
        val binding = viewBinding
        // index must be within the list bounds.
        binding.image.load(mCookBookYangShengDetail.list[index].health_cover_url) {
            crossfade(true)
            placeholder(cm.cookbook.R.drawable.cook_book_placeholder)
        }
        binding.viewToolbar.setTitle(title)
        binding.tvTitleA.text = mCookBookYangShengDetail.list[index].health_name
        binding.tvContent.text = mCookBookYangShengDetail.list[index].health_content
        // The last entry has no following entry to preview
        if (mCookBookYangShengDetail.list.size - 1 <= index) {
            binding.subItem.visibility = View.GONE
        } else {
            binding.imageSmall.load(mCookBookYangShengDetail.list[index + 1].health_cover_url) {
                crossfade(true)
                placeholder(cm.cookbook.R.drawable.cook_book_placeholder)
            }
            binding.tvTitleSmall.text = mCookBookYangShengDetail.list[index + 1].health_name
            binding.tvContentSmall.text = mCookBookYangShengDetail.list[index + 1].health_content
        }
    }

    private fun readIntentData() {
        intent?.let {
            // If an extra is missing, the !! throws. If there is no intent, the let body is
            // skipped and initView then fails on the uninitialized lateinit list.
            mCookBookYangShengDetail = it.getParcelableExtra<CookBookYangShengDetail>("data1")!!
            index = it.getIntExtra("index", 0)
            title = it.getStringExtra("title")!!
        }
    }

    private fun initListeners() {
        viewBinding.viewToolbar.setOnClickCloseListener(View.OnClickListener {
            finish()
        })
        viewBinding.subItem.setOnClickListener(View.OnClickListener {
            // The preview is only visible when index + 1 exists, so the incremented index stays in
            // bounds. Calling initView again reloads both images and all texts for the new
            // position.
            index++
            initView()
        })
    }

    override fun init() {
        super.init()
        readIntentData()
        initView()
        initListeners()
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityCookBookYangshengDetailBinding {
        return ActivityCookBookYangshengDetailBinding.inflate(inflater)
    }

}
