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
 * Channels on the left; the first page of the chosen channel's recipes on the right.
 */
class CookBookMenuFragment : BaseBindingFragment<FragmentCookMenuBinding>() {

    private lateinit var menuAdapter: CookBookMenuAdapter
    private lateinit var detailAdapter: CookBookDetailAdapter
    private var channel: String? = null

    private val menuMgr: CookBookMenuMgr
        get() = AppFactory.getInstance().createInstance(CookBookMenuMgr::class.java)

    override fun createBinding(inflater: LayoutInflater): FragmentCookMenuBinding {
        return FragmentCookMenuBinding.inflate(inflater)
    }

    override fun refreshData() {
        menuAdapter.notifyDataSetChanged()
        detailAdapter.notifyDataSetChanged()
    }

    override fun setupViews() {
        menuAdapter = CookBookMenuAdapter {
            channel = it.menu_channel
            stateView.setState(StateView.State.STATE_LOADING)
            menuMgr.loadDetail(it.menu_channel, 1)
        }
        detailAdapter = CookBookDetailAdapter()
        viewBinding.rvMenu.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvMenu.adapter = menuAdapter
        viewBinding.rvDetail.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvDetail.adapter = detailAdapter

        menuMgr.addLifecycleListener(object : CookBookMenuObserver {
            override fun onMenuLoaded(data: CookBookMenu) {
                menuAdapter.replaceData(data.list)
            }

            override fun onDetailLoaded(data: CookBookMenuDetail) {
                stateView.setState(StateView.State.STATE_DATA)
                detailAdapter.replaceData(data.list)
                viewBinding.rvDetail.scrollToPosition(0)
            }

            override fun onError() {
                stateView.setState(StateView.State.STATE_ERROR)
            }
        }, this)

        stateView.setState(StateView.State.STATE_LOADING)
        stateView.attach(viewBinding.flDetail) {
            stateView.setState(StateView.State.STATE_LOADING)
            // Retries the chosen channel, or the whole menu when none was chosen yet.
            channel?.let { menuMgr.loadDetail(it, 1) } ?: menuMgr.loadMenu()
        }
        menuMgr.loadMenu()
    }
}
