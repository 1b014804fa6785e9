/*
 * Shows the menu channels and a channel's recipe pages through a menu manager that is looked up
 * from AppFactory on each access. setupViews creates the adapters, registers the observer, and
 * asks for the menu. onMenuLoaded fills the channel list and keeps the first channel.
 * onDetailLoaded replaces the recipe list for page 1 and appends to it for later pages. The page
 * and loading fields describe the request in flight, so scrolling to the end asks for page + 1
 * only once. A state view over the detail area shows loading, data or error, and retries when
 * tapped.
 */
package app.cookbook.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.cookbook.adapter.CookBookDetailAdapter
import app.cookbook.adapter.CookBookMenuAdapter
import app.cookbook.base.BaseBindingFragment
import app.cookbook.databinding.FragmentCookMenuBinding
import app.cookbook.mgr.CookBookMenuMgr
import app.cookbook.mgr.CookBookMenuObserver
import app.news.AppFactory
import cm.cookbook.bean.CookBookMenu
import cm.cookbook.bean.CookBookMenuDetail
import cm.cookbook.view.StateView

/**
 * Channels on the left; the chosen channel's recipes on the right, one more page each time the
 * list is scrolled to its end.
 */
class CookBookMenuFragment : BaseBindingFragment<FragmentCookMenuBinding>() {

    private lateinit var menuAdapter: CookBookMenuAdapter
    private lateinit var detailAdapter: CookBookDetailAdapter
    /**
     * Stays null until the menu loads or a channel is tapped. While it is null, scrolling requests
     * nothing and a retry reloads the menu.
     */
    private var channel: String? = null
    /**
     * Holds the requested page, not the one returned. onDetailLoaded uses it to choose between
     * append and replace. For example, a scroll while page 2 is shown requests page 3, and the
     * result is appended.
     */
    private var page = 1
    /**
     * Blocks a second next-page request while one is in flight. It is cleared by both
     * onDetailLoaded and onError.
     */
    private var loading = false

    /**
     * This getter runs the AppFactory lookup on every access instead of storing the result.
     */
    private val menuMgr: CookBookMenuMgr
        get() = AppFactory.getInstance().createInstance(CookBookMenuMgr::class.java)

    override fun createBinding(inflater: LayoutInflater): FragmentCookMenuBinding {
        return FragmentCookMenuBinding.inflate(inflater)
    }

    /**
     * page and loading are set before the call, so the result handler sees the requested page
     * however soon it runs.
     */
    private fun loadDetail(channel: String, page: Int) {
        this.page = page
        loading = true
        menuMgr.loadDetail(channel, page)
    }

    override fun refreshData() {
        menuAdapter.notifyDataSetChanged()
        detailAdapter.notifyDataSetChanged()
    }

    override fun setupViews() {
        // Tapping a channel starts again from page 1 and shows the loading state until the result
        // arrives.
        menuAdapter = CookBookMenuAdapter {
            channel = it.menu_channel
            stateView.setState(StateView.State.STATE_LOADING)
            loadDetail(it.menu_channel, 1)
        }
        detailAdapter = CookBookDetailAdapter()
        viewBinding.rvMenu.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvMenu.adapter = menuAdapter
        viewBinding.rvDetail.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvDetail.adapter = detailAdapter
        // Asks for the next page only when no request is in flight and a channel is known.
        viewBinding.rvDetail.addOnScrollListener(ScrollEndListener {
            if (!loading) channel?.let { loadDetail(it, page + 1) }
        })

        menuMgr.addLifecycleListener(object : CookBookMenuObserver {
            override fun onMenuLoaded(data: CookBookMenu) {
                menuAdapter.replaceData(data.list)
                // The manager opens the first channel's page 1 itself.
                channel = channel ?: data.list[0].menu_channel
            }

            override fun onDetailLoaded(data: CookBookMenuDetail) {
                stateView.setState(StateView.State.STATE_DATA)
                loading = false
                if (page > 1) {
                    detailAdapter.appendData(data.list)
                    return
                }
                detailAdapter.replaceData(data.list)
                // A fresh first page scrolls back to the top, so a new channel does not open
                // part-way down.
                viewBinding.rvDetail.scrollToPosition(0)
            }

            override fun onError() {
                loading = false
                stateView.setState(StateView.State.STATE_ERROR)
            }
        }, this)

        stateView.setState(StateView.State.STATE_LOADING)
        stateView.attach(viewBinding.flDetail) {
            stateView.setState(StateView.State.STATE_LOADING)
            // Retries the channel shown, or the whole menu when it has not loaded yet.
            channel?.let { loadDetail(it, 1) } ?: menuMgr.loadMenu()
        }
        // This is the first request. Its onMenuLoaded sets the channel that later scrolls and
        // retries use.
        menuMgr.loadMenu()
    }
}
