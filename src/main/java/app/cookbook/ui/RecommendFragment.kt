/*
 * Shows recommended recipes in a two-column grid and opens a detail screen for a tapped recipe.
 * setupViews runs initView before loadData, so the adapter and the result launcher exist before
 * any manager callback or tap uses them. Rows come from the CookBookRecommendMgr obtained through
 * AppFactory. The first request, the retry block and pull-to-refresh through RefreshListener all
 * end in observer callbacks that append rows. The state view moves from loading to data or error
 * as those callbacks arrive.
 */
package app.cookbook.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import app.cookbook.adapter.CookBookRecommendAdapter
import app.cookbook.base.BaseBindingFragment
import app.cookbook.databinding.FragmentCookRecommendBinding
import app.cookbook.mgr.CookBookRecommendMgr
import app.cookbook.mgr.CookBookRecommendObserver
import app.news.AppFactory
import cm.cookbook.bean.CookBookRecommendBean
import cm.cookbook.main.cookbook.CookBookDetailActivity
import cm.cookbook.view.StateView
import android.view.LayoutInflater

class RecommendFragment : BaseBindingFragment<FragmentCookRecommendBinding>() {

    private lateinit var adapter: CookBookRecommendAdapter
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Assigned in initView; launching from a tap before setupViews has run would hit an
     * uninitialized lateinit.
     */
    lateinit var detailLauncher: ActivityResultLauncher<Intent>

    override fun createBinding(inflater: LayoutInflater): FragmentCookRecommendBinding {
        return FragmentCookRecommendBinding.inflate(inflater)
    }

    override fun refreshData() {
        // Only redraws the rows already held by the adapter, without asking the manager for new
        // data.
        adapter.notifyDataSetChanged()
    }

    override fun setupViews() {
        initView()
        loadData()
    }

    private fun loadData() {
        // 监听数据加载
        AppFactory.getInstance().createInstance(CookBookRecommendMgr::class.java).addLifecycleListener(object : CookBookRecommendObserver {
            override fun onError() {
                viewBinding.refreshLayout.finishRefresh()
                stateView.setState(StateView.State.STATE_ERROR)
            }

            // Both callbacks go through appendData; only a first load switches the state view to
            // data, and an update or an error ends a refresh.
            override fun onRecommendLoaded(mData: CookBookRecommendBean) {
                stateView.setState(StateView.State.STATE_DATA)
                adapter.appendData(mData.list)
            }

            override fun onRecommendUpdated(mData: CookBookRecommendBean) {
                viewBinding.refreshLayout.finishRefresh()
                adapter.appendData(mData.list)
            }
        }, this)

        // 请求数据
        AppFactory.getInstance().createInstance(CookBookRecommendMgr::class.java).requestRecommend()
        // Loading stays on screen until onRecommendLoaded switches to data or onError switches to
        // error.
        stateView.setState(StateView.State.STATE_LOADING)

        // The refresh animation is ended only by finishRefresh in onRecommendUpdated or onError
        // above, not by the listener itself.
        viewBinding.refreshLayout.setOnRefreshListener(RefreshListener())

        // 重新加载
        stateView.attach(viewBinding.flContainer) {
            stateView.setState(StateView.State.STATE_LOADING)
            AppFactory.getInstance().createInstance(CookBookRecommendMgr::class.java).requestRecommend()
        }
    }

    private fun initView() {
        // Only RESULT_OK from the detail screen redraws the list; a cancelled return leaves it
        // untouched.
        detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if(it.resultCode == Activity.RESULT_OK){
                adapter.notifyDataSetChanged()
            }
        }
        viewBinding.rvRecommend.let { rv ->
            layoutManager = GridLayoutManager(requireContext(), 2)

            adapter = CookBookRecommendAdapter {
                // 跳转到详情
                detailLauncher.launch(Intent(rv.context, CookBookDetailActivity::class.java).apply {
                    putExtra("data", it)
                })
            }

            // 列数设定
            layoutManager.spanSizeLookup = SpanSizeProvider()
            rv.layoutManager = layoutManager
            rv.adapter = adapter
        }
    }
}
