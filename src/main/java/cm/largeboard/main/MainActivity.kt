/*
 * Main screen that hosts a tab bar over a ViewPager whose pages, titles and count all come from
 * the page creator built by PageConfig. initViewPager builds a lazily filled fragment array that
 * the adapter and the page-change listener share. initListener routes "event_change_tab" bus
 * events through changePage. setSubmoduleFontSizeDialogCB wires the settings and font-size actions
 * into submodule fragments. openShortcut runs on first init and on every new intent.
 */
package cm.largeboard.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.config.base.BaseActivity
import cm.largeboard.core.MyFactory
import app.config.core.module.MainModule
import app.config.feature.shortcut.ShortcutRouter
import app.config.feature.sports.SportsFragment
import app.config.log.Analytics
import app.config.log.ClickLogger
import app.config.page.PageConfig
import app.config.utils.PendingLog
import cm.largeboard.utils.ResourceHelper
import cm.cookbook.utils.StatusBarUtils
import app.config.utils.gone
import app.config.utils.visible
import app.cookbook.ui.CookBookContainerFragment
import app.news.AppFactory
import cm.largeboard.R
import cm.largeboard.databinding.ActivityMainBinding
import cm.largeboard.main.dialog.SetFontSizeDialog
import cm.largeboard.utils.Bus
import cm.largeboard.view.IPageCreator
import cm.largeboard.view.MainTabLayout
import cm.largeboard.main.setting.SettingActivity
import com.stepcounter.app.main.home.HomeStepFragment
import com.weather.app.main.home.HomeFragment
import common.router.ClickRouter
import picture.ui.PictureFragment

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Time of the back press that last showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private var lastBackTime = 0L
    /**
     * Registered with ClickRouter.HostProvider in initListener and opens settings or the font-size
     * dialog from pages that route clicks there.
     */
    private val mIdiomCallback = object : ClickRouter.Callback {
        override fun onSettingClick() {
            startActivity(Intent(this@MainActivity, SettingActivity::class.java))
        }

        override fun onFontSizeClick() {
            SetFontSizeDialog(this@MainActivity).show(true, true)
        }
    }
    /**
     * pageCount() sizes the fragment array, sets the offscreen limit, bounds changePage and
     * decides tab visibility.
     */
    val mainPageCreator: IPageCreator = PageConfig.createPageCreator()

    override fun onBackPressed() {
        // A second press within 2000 ms exits: a press at t shows the toast, and a press at t+1500
        // reaches super. A press at t+2500 shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            lastBackTime = System.currentTimeMillis()
            ResourceHelper
                .showToast(getString(R.string.exit_app_tip))
            return
        }
        super.onBackPressed()
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    private fun requestAd() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pages restored after a recreate don't pass through getItem, so they get their callbacks here.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment -> setSubmoduleFontSizeDialogCB(fragment) }
        // Registered before super.onCreate so the listener is in place when super reattaches
        // restored fragments.
        super.onCreate(savedInstanceState)
    }

    override fun init() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, false)

        // The adapter must exist before initListener, because bus events move the pager through
        // changePage.
        initViewPager()
        initListener()

        openShortcut()
        requestAd()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so openShortcut reads the new one rather than the launch
        // intent.
        setIntent(intent)
        openShortcut()
    }

    private fun changePage(page: Int) {
        if (page == -1) {
            return
        }

        // With 4 pages, any page above 3 is ignored rather than handed to the pager.
        if (page > mainPageCreator.pageCount() - 1) {
            return
        }
        viewBinding.viewPager.currentItem = page
    }

    private fun fragmentClickLog(fragments: Array<Fragment?>, position: Int) {
        // The slot is null if that page was never created; the is checks then fail, and the status
        // bar falls back to the false light-mode setting.
        fragments[position].let {
            if (it is PictureFragment) {
                Analytics.log("picture_click")
            } else if (it is SportsFragment) {
                Analytics.log("sports_click")
            }
            // Only HomeFragment gets light mode true; every other page, including a null slot,
            // gets false.
            if (it is HomeFragment) {
                StatusBarUtils.setLightMode(this, true)
            } else {
                StatusBarUtils.setLightMode(this, false)
            }
        }
    }

    private fun initListener() {
        Bus.register(this, "event_change_tab") { data ->
            if (data == -1) {
                return@register
            }
            if (data !is Int) {
                return@register
            }
            changePage(data)
        }

        ClickRouter.HostProvider.setCallback(mIdiomCallback)
    }

    private fun initViewPager() {
        // Cache of created pages. It stays null per slot until getItem fills it, and
        // onPageSelected reads it.
        val fragments = Array<Fragment?>(mainPageCreator.pageCount()) { null }

        viewBinding.viewPager.run {
            setNoScroll(true)
            // A limit equal to the page count keeps every created page attached instead of
            // destroying distant ones.
            offscreenPageLimit = mainPageCreator.pageCount()

            adapter = object : FragmentPagerAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getPageTitle(position: Int) = mainPageCreator.pageTitle(position)

                override fun getItem(position: Int): Fragment {
                    // Reuses the cached page or creates it and stores it in the array. Callbacks
                    // are attached on every call, so a page can be wired more than once, with each
                    // call setting its callbacks again.
                    val fragment = (fragments[position])
                        ?: mainPageCreator.createPage(position).apply {
                            fragments[position] = this
                        }
                    setSubmoduleFontSizeDialogCB(fragment)
                    return fragment
                }
            }
            viewBinding.viewPager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // A pending click event is logged once on the next page selection, then its
                    // flag and data are cleared so it is not logged again.
                    if (PendingLog.instance.hasPending()) {
                        ClickLogger.log(PendingLog.instance.pendingEvent())
                        PendingLog.instance.pending = false
                        PendingLog.instance.clear()
                    }
                    fragmentClickLog(fragments, position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }

        MyFactory
            .sInstance
            .createInstance(MainModule::class.java)
        val tabLayout: MainTabLayout = viewBinding.tabLayout
        // One page hides the tabs. With more pages they show unless PageConfig.isTabHidden hides
        // them below.
        if (mainPageCreator.pageCount() == 1) {
            tabLayout.gone()
        } else {
            tabLayout.visible()
        }
        tabLayout.setupWithViewPager(viewBinding.viewPager)
        tabLayout.selectTab(0)
        tabLayout.setOnTabClickListener { _, index ->
            viewBinding.viewPager.setCurrentItem(index, false)
        }

        if (PageConfig.isTabHidden()) {
            tabLayout.visibility = View.GONE
        }

    }

    private fun openShortcut() {
        // ShortcutRouter reads the current intent; here only the weather shortcut starts anything,
        // opening the weather module's own MainActivity.
        ShortcutRouter.handle(intent, callback = object : ShortcutRouter.Callback {
            override fun onWeatherShortcut() {
                Intent(
                    this@MainActivity,
                    com.weather.app.MainActivity::class.java
                ).run {
                    startActivity(this)
                }
            }

            override fun onShortcutA() {
            }

            override fun onShortcutB() {
            }

            override fun onShortcutC() {
            }

        })
    }

    /**
     * Reached from both getItem and the fragment-attach listener, so created and restored pages
     * get the same wiring. Fragments of other types are left untouched.
     */
    private fun setSubmoduleFontSizeDialogCB(fragment: Fragment) {
        if (fragment is HomeStepFragment) {
            fragment.setCallback(object : HomeStepFragment.Callback {
                override fun onFontSizeClick() {
                    // Uses the fragment's own activity and does nothing if the fragment is
                    // detached and that activity is null.
                    fragment.activity?.let {
                        SetFontSizeDialog(it as AppCompatActivity).show(true, true)
                    }
                }

                override fun onSettingClick() {
                    Intent(
                        this@MainActivity,
                        SettingActivity::class.java
                    ).run {
                        startActivity(this)
                    }
                }
            })
        }

        if (fragment is CookBookContainerFragment) {
            fragment.setCallbacks(onSetting = {
                Intent(this@MainActivity, SettingActivity::class.java).run {
                    startActivity(this)
                }
            }, onSetFontSize = {
                SetFontSizeDialog(this@MainActivity).show(true, true)
            })
        }
    }

    private fun updateTextSize() {
        viewBinding.tabLayout.refresh()
    }

    override fun fontSizeChange() {
        super.fontSizeChange()
        // After the base handling, clears the ClickRouter host and reruns the health module's
        // initialization.
        ClickRouter.HostProvider.clear()
        AppFactory.getInstance().initHealthModule()
    }
}
