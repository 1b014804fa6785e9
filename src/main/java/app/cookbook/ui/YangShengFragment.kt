/*
 * Shows a row of three channel buttons over a vertical list of that channel's entries. fetchData
 * asks the manager for the channel list, and onYangShengLoaded stores it and labels the buttons.
 * Checking a button requests that channel's detail and records its index. onDetailLoaded stores
 * the detail and replaces the rows. The stored list, index and detail are shared by the retry
 * block and the item click, which opens the detail activity for one entry. setupViews runs
 * initView before setupListeners, so the adapter exists before any callback writes to it.
 */
package app.cookbook.ui

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.cookbook.adapter.CookBookYangShengAdapter
import app.cookbook.utils.setTextSize
import app.cookbook.base.BaseBindingFragment
import app.cookbook.databinding.FragmentCookYangshengBinding
import app.cookbook.mgr.CookBookYangShengMgr
import app.cookbook.mgr.CookBookYangShengObserver
import app.news.AppFactory
import cm.cookbook.R
import cm.cookbook.bean.CookBookYangSheng
import cm.cookbook.bean.CookBookYangShengDetail
import cm.cookbook.main.cookbook.CookBookYangShengDetailActivity
import cm.cookbook.view.StateView

class YangShengFragment : BaseBindingFragment<FragmentCookYangshengBinding>(){


    /**
     * Set only in onYangShengLoaded; the retry block checks isInitialized to choose between
     * re-requesting a channel and reloading the list.
     */
    private lateinit var yangShengData: CookBookYangSheng

    /**
     * Index of the checked button in yangShengData.list, from 0 to 2; it stays 0 until a button is
     * checked. It picks the channel for retry and for the detail screen's title.
     */
    private var selectedIndex = 0

    override fun createBinding(inflater: LayoutInflater): FragmentCookYangshengBinding {
        return FragmentCookYangshengBinding.inflate(inflater);
    }

    override fun refreshData() {
        // Reapplies the common_14dp size to all three buttons through the setTextSize extension,
        // then redraws the rows already loaded.
        viewBinding.rb1.setTextSize(R.dimen.common_14dp)
        viewBinding.rb2.setTextSize(R.dimen.common_14dp)
        viewBinding.rb3.setTextSize(R.dimen.common_14dp)
        adapter.notifyDataSetChanged()
    }

    override fun setupViews() {
        initView()
        setupListeners()
        fetchData()
    }

    private fun fetchData() {
        // Loading is shown until onDetailLoaded or onError changes it; loading the channel list
        // alone does not change the state.
        AppFactory.getInstance().createInstance(CookBookYangShengMgr::class.java).refresh()
        stateView.setState(StateView.State.STATE_LOADING)
    }

    private fun setupListeners() {
        // The default ScrollEndListener shows a toast when the list is scrolled down and can
        // scroll no further.
        viewBinding.rvYangsheng.addOnScrollListener(ScrollEndListener())
        stateView.attach(viewBinding.llContainer){
            stateView.setState(StateView.State.STATE_LOADING)
            // Retries the checked channel, or the channel list when it has not loaded yet.
            val mgr = AppFactory.getInstance().createInstance(CookBookYangShengMgr::class.java)
            if (::yangShengData.isInitialized) mgr.requestDetail(yangShengData.list[selectedIndex].health_channel) else mgr.refresh()
        }

        AppFactory.getInstance().createInstance(CookBookYangShengMgr::class.java).addLifecycleListener(object :CookBookYangShengObserver{
            override fun onError() {
                stateView.setState(StateView.State.STATE_ERROR)
            }

            override fun onYangShengLoaded(mData: CookBookYangSheng) {
                // Indexes 0 to 2 are read directly, so the channel list must hold at least three
                // entries.
                yangShengData = mData
                viewBinding.rb1.text = mData.list[0].health_channel_cn
                viewBinding.rb2.text = mData.list[1].health_channel_cn
                viewBinding.rb3.text = mData.list[2].health_channel_cn
            }

            override fun onDetailLoaded(mData: CookBookYangShengDetail) {
                stateView.setState(StateView.State.STATE_DATA)
                // Kept for the item click, which passes the whole detail to the detail activity.
                detailData = mData
                // Rows are replaced rather than appended, and the scroll jumps back to the top so
                // a new channel starts at its first entry.
                adapter.replaceData(mData.list)
                viewBinding.rvYangsheng.scrollToPosition(0)
            }

        }, this)

        // Each branch follows the same steps: highlight the checked button, dim the other two,
        // request that channel, show loading and record the index. For example, checking rb_2
        // requests list[1].health_channel and sets selectedIndex to 1. This needs yangShengData to
        // have loaded, and an id matching no branch changes nothing.
        viewBinding.radioGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.rb_1) {
                viewBinding.rb1.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_select_color))
                viewBinding.rb2.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_unselect_color))
                viewBinding.rb3.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_unselect_color))
                AppFactory.getInstance().createInstance(CookBookYangShengMgr::class.java)
                    .requestDetail(yangShengData.list[0].health_channel)
                stateView.setState(StateView.State.STATE_LOADING)
                selectedIndex = 0
            }
            if (i == R.id.rb_2) {
                viewBinding.rb1.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_unselect_color))
                viewBinding.rb2.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_select_color))
                viewBinding.rb3.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_unselect_color))
                AppFactory.getInstance().createInstance(CookBookYangShengMgr::class.java)
                    .requestDetail(yangShengData.list[1].health_channel)
                stateView.setState(StateView.State.STATE_LOADING)
                selectedIndex = 1
            }
            if (i == R.id.rb_3) {
                viewBinding.rb1.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_unselect_color))
                viewBinding.rb2.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_unselect_color))
                viewBinding.rb3.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_select_color))
                AppFactory.getInstance().createInstance(CookBookYangShengMgr::class.java)
                    .requestDetail(yangShengData.list[2].health_channel)
                stateView.setState(StateView.State.STATE_LOADING)
                selectedIndex = 2
            }
        }
    }

    private fun initView() {
        viewBinding.rvYangsheng.layoutManager = LinearLayoutManager(requireContext())

        adapter = CookBookYangShengAdapter {
            // Opens the detail screen with the loaded detail, the tapped item and the checked
            // channel's display name. Rows exist only after onDetailLoaded has set detailData.
            CookBookYangShengDetailActivity.start(requireContext(), detailData, it, yangShengData.list[selectedIndex].health_channel_cn)
        }
        viewBinding.rvYangsheng.adapter = adapter
    }

    private lateinit var adapter: CookBookYangShengAdapter

    private lateinit var detailData: CookBookYangShengDetail
}
