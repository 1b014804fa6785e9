/*
 * Drives the cookbook page of MainActivity end to end under Robolectric, against the API server
 * that ApiServerRule starts once for the class. It covers the recommend, menu and health tabs, the
 * two detail activities, font scaling and the presenters' error paths. Requests reach servers
 * through the http.proxyPort system property. offline() makes them fail by pointing it at a closed
 * port, and each test puts the port back. Replies come back off the main thread, so waitFor polls
 * while draining the main looper.
 */
package app.cookbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.cookbook.adapter.CookBookMenuAdapter;
import app.cookbook.mgr.CookBookMenuObserver;
import app.cookbook.mgr.CookBookRecommendMgr;
import app.cookbook.mgr.CookBookRecommendObserver;
import app.cookbook.mgr.CookBookYangShengObserver;
import app.cookbook.mgr.MenuPresenter;
import app.cookbook.mgr.RecommendPresenter;
import app.cookbook.mgr.YangShengPresenter;
import app.cookbook.ui.CookBookContainerFragment;
import app.cookbook.ui.CookBookMenuFragment;
import app.cookbook.ui.RecommendFragment;
import app.cookbook.ui.YangShengFragment;
import app.news.AppFactory;
import cm.cookbook.R;
import cm.cookbook.bean.CookBookRecommend;
import cm.cookbook.bean.CookBookYangShengDetail;
import cm.cookbook.bean.CookBookYangShengDetailBean;
import cm.cookbook.main.cookbook.CookBookDetailActivity;
import cm.cookbook.main.cookbook.CookBookYangShengDetailActivity;
import cm.largeboard.ApiServerRule;
import cm.largeboard.main.MainActivity;
import cm.lib.utils.UtilsMMkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fixed 360 by 640 dp screen keeps the number of laid-out rows, and so which view holders exist,
 * the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CookBookTest {
    /**
     * Set by tab(); the tests read the intents this activity starts from its shadow.
     */
    private MainActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        ApiServerRule.start();
    }

    /**
     * Emptying the used-id builder in place makes the first recommend request of each test report
     * no received recipes.
     */
    @Before
    public void freshRecommendations() {
        // The manager is one per process; earlier tests have received recipes through it.
        ((RecommendPresenter) AppFactory.getInstance().createInstance(CookBookRecommendMgr.class)).getUsedIds().setLength(0);
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Polls up to 100 times at 50 ms, about five seconds in all, running what was posted to
        // the main looper between checks. The final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the app, opens the cookbook page and then its tab with the given id. */
    private <T extends Fragment> T tab(int tabId, Class<T> type) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Item 2 of the pager holds the cookbook container. Jumping without a smooth scroll and
        // then idling lets it attach before the search below.
        activity.getViewBinding().viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof CookBookContainerFragment) {
                // Clicking the tab button and idling lets the container add the chosen child
                // fragment before its child manager is searched.
                page.requireView().findViewById(tabId).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : page.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(f)) return type.cast(f);
                }
            }
        }
        throw new AssertionError("no " + type);
    }

    private static String text(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A position not laid out yet has no holder. Returning null lets waitFor keep polling
        // until scrolling binds it.
        if (holder == null) return null;
        return ((TextView) (id == 0 ? holder.itemView : holder.itemView.findViewById(id))).getText().toString();
    }

    private static String stateText(View stateView) {
        // Relies on the state view's layout: its text is the second child of its first child
        // group.
        return ((TextView) ((ViewGroup) ((ViewGroup) stateView).getChildAt(0)).getChildAt(1)).getText().toString();
    }

    /** Points the proxy settings at a closed port, so that requests fail, and returns the old port. */
    private static String offline() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Port 0 lets the system pick a free port. Closing the socket straight away leaves nothing
        // listening there, so proxied connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        return port;
    }

    private static void pull(View refresh) {
        // A drag at x 50 from y 100 down to 600, 500 pixels in all, which the refresh layout must
        // take as a pull.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {100, 200, 600, 600};
        for (int i = 0; i < actions.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 50, ys[i], 0));
        }
    }

    private static MMKV likes() {
        // Like counts keyed by recipe id as a string, in the MMKV store named after the recommend
        // adapter.
        return UtilsMMkv.getCustomMMkv("CookBookRecommendAdapter");
    }

    private static int color(int res) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), res);
    }

    @Test
    public void recommendTab() throws Exception {
        // Seeds like counts for recipes 1 and 2 before the list loads, so the rows below can be
        // checked against them.
        likes().putInt("1", 128).putInt("2", 87);
        // The first load runs offline to reach the failure state. The finally block restores the
        // port even if the wait fails.
        String port = offline();
        RecommendFragment f;
        try {
            f = tab(R.id.cook_book_tab_recommend, RecommendFragment.class);
            waitFor(() -> stateText(f.getStateView()).equals("加载失败，点击重试"));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        f.getStateView().performClick();
        RecyclerView rv = f.getViewBinding().rvRecommend;
        // 21 items: one header row plus the first 20 recipes.
        waitFor(() -> rv.getAdapter().getItemCount() == 21);
        assertEquals(View.GONE, f.getStateView().getVisibility());
        GridLayoutManager grid = (GridLayoutManager) rv.getLayoutManager();
        // Two columns, with the header spanning both and each recipe taking one.
        assertEquals(Arrays.asList(2, 2, 1), Arrays.asList(grid.getSpanCount(), grid.getSpanSizeLookup().getSpanSize(0), grid.getSpanSizeLookup().getSpanSize(1)));
        assertEquals("今日推荐", text(rv, 0, 0));
        assertEquals("西红柿炒鸡蛋", text(rv, 1, R.id.tv_cook_title));
        assertEquals("128", text(rv, 1, R.id.tv_like));
        assertEquals("87", text(rv, 2, R.id.tv_like));

        // Position 2 is recipe 2. It opens the detail activity for a result, carrying the recipe.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CookBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, ((CookBookRecommend) detail.getSerializableExtra("data")).getId());
        likes().putInt("1", 129);
        // A RESULT_OK result makes the list read the stored likes again, so recipe 1 now shows the
        // 129 written just before.
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("129", text(rv, 1, R.id.tv_like));

        // Pulling down asks for the recipes not yet received: 21 to 34 of the 34 the server holds.
        View refresh = f.getViewBinding().refreshLayout;
        pull(refresh);
        // 35 = 1 header + 20 recipes + the 14 new ones.
        waitFor(() -> rv.getAdapter().getItemCount() == 35);
        // Scrolling binds position 22 so its title can be read; until then text() gives null.
        rv.scrollToPosition(22);
        waitFor(() -> "鲜肉小笼包".equals(text(rv, 22, R.id.tv_cook_title)));

        // A failed pull ends the refresh too: after the retry the grid is no longer pushed down.
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The second pull runs offline, and the port is put back before the retry.
        port = offline();
        pull(refresh);
        waitFor(() -> stateText(f.getStateView()).equals("加载失败，点击重试"));
        System.setProperty("http.proxyPort", port);
        f.getStateView().performClick();
        waitFor(() -> f.getStateView().getVisibility() == View.GONE);
        assertEquals(0f, ((ViewGroup) refresh).getChildAt(0).getTranslationY(), 0f);
    }

    @Test
    public void menuTab() throws Exception {
        CookBookMenuFragment f = tab(R.id.cook_book_tab_menu, CookBookMenuFragment.class);
        RecyclerView menu = f.getViewBinding().rvMenu;
        RecyclerView detail = f.getViewBinding().rvDetail;
        // The menu and the detail list load separately, so the wait needs both: 3 channels and the
        // first channel's recipes.
        waitFor(() -> "西红柿炒鸡蛋".equals(text(detail, 0, 0)) && menu.getAdapter().getItemCount() == 3);
        // The first page of a channel holds 20 recipes.
        assertEquals(20, detail.getAdapter().getItemCount());
        // the end of the list brings the channel's next page
        detail.scrollBy(0, 100_000);
        // The next page of the first channel adds a single recipe, making 21.
        waitFor(() -> detail.getAdapter().getItemCount() == 21);
        detail.scrollToPosition(20);
        waitFor(() -> "家常豆腐".equals(text(detail, 20, 0)));
        // The indicator marks the selected channel, which at start is the first.
        assertEquals(View.VISIBLE, ((CookBookMenuAdapter.MenuViewHolder) menu.findViewHolderForAdapterPosition(0)).getViewBinding().vIndicator.getVisibility());

        // Choosing the second channel replaces the detail list with its 6 recipes. It also moves
        // the indicator and the selected text colour to that channel.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> "冬瓜排骨汤".equals(text(detail, 0, 0)));
        assertEquals(6, detail.getAdapter().getItemCount());
        CookBookMenuAdapter.MenuViewHolder second = (CookBookMenuAdapter.MenuViewHolder) menu.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, second.getViewBinding().vIndicator.getVisibility());
        assertEquals(color(R.color.menu_select), second.getViewBinding().tv.getCurrentTextColor());
        assertEquals(View.INVISIBLE, ((CookBookMenuAdapter.MenuViewHolder) menu.findViewHolderForAdapterPosition(0)).getViewBinding().vIndicator.getVisibility());

        // Clicking the channel already selected must not bring up the state view.
        second.itemView.performClick();
        assertEquals(View.GONE, f.getStateView().getVisibility());

        detail.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The recipe opens with a plain start, not for a result as in the recommend tab.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CookBookDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("冬瓜排骨汤", ((CookBookRecommend) next.getSerializableExtra("data")).getMenu_name());
    }

    @Test
    public void healthTab() throws Exception {
        YangShengFragment f = tab(R.id.cook_book_tab_health, YangShengFragment.class);
        RecyclerView rv = f.getViewBinding().rvYangsheng;
        // Opening the tab loads the first channel's list.
        waitFor(() -> "早餐要吃好".equals(text(rv, 0, R.id.tv_title)));
        assertEquals(Arrays.asList("饮食养生", "运动养生", "睡眠养生"), Arrays.asList(
                f.getViewBinding().rb1.getText().toString(), f.getViewBinding().rb2.getText().toString(), f.getViewBinding().rb3.getText().toString()));

        ShadowToast.reset();
        // Scrolling past the end of the list shows the end-of-list toast, checked here after the
        // reset above.
        rv.scrollBy(0, 5000);
        assertEquals("已经到底了", ShadowToast.getTextOfLatestToast());

        // Checking the second button loads its channel and returns the list to the top. Only that
        // button then has the selected colour.
        f.getViewBinding().rb2.performClick();
        waitFor(() -> "饭后散步".equals(text(rv, 0, R.id.tv_title)));
        assertEquals(0, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(Arrays.asList(color(R.color.yangsheng_title_unselect_color), color(R.color.yangsheng_title_select_color), color(R.color.yangsheng_title_unselect_color)),
                Arrays.asList(f.getViewBinding().rb1.getCurrentTextColor(), f.getViewBinding().rb2.getCurrentTextColor(), f.getViewBinding().rb3.getCurrentTextColor()));

        // The started detail gets the channel label as its title and the clicked position, 1, as
        // its index.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CookBookYangShengDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("运动养生", next.getStringExtra("title"));
        assertEquals(1, next.getIntExtra("index", -1));

        // A retry after a failed switch loads the checked channel; its short list toasts nothing.
        String port = offline();
        f.getViewBinding().rb3.performClick();
        waitFor(() -> stateText(f.getStateView()).equals("加载失败，点击重试"));
        System.setProperty("http.proxyPort", port);
        // Reset here so the count below covers only the retry.
        ShadowToast.reset();
        f.getStateView().performClick();
        waitFor(() -> "按时作息".equals(text(rv, 0, R.id.tv_title)));
        assertEquals(color(R.color.yangsheng_title_select_color), f.getViewBinding().rb3.getCurrentTextColor());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void healthDetail() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two entries, each giving a title, an empty middle value and the content text.
        CookBookYangShengDetail data = new CookBookYangShengDetail(Arrays.asList(
                new CookBookYangShengDetailBean("散步", "", "饭后散步"), new CookBookYangShengDetailBean("泡脚", "", "睡前泡脚")));
        // start() builds the launch intent from the host. The activity is then created from that
        // intent, opening at index 0 under the given title.
        CookBookYangShengDetailActivity.Companion.start(host, data, 0, "养生");
        CookBookYangShengDetailActivity a = Robolectric.buildActivity(CookBookYangShengDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView close = (TextView) ((ViewGroup) a.getViewBinding().viewToolbar).getChildAt(0);
        TextView title = (TextView) ((ViewGroup) a.getViewBinding().viewToolbar).getChildAt(1);
        assertEquals("养生", title.getText().toString());
        // The large title shows the current entry and the small one the next entry.
        assertEquals("散步", a.getViewBinding().tvTitleA.getText().toString());
        assertEquals("泡脚", a.getViewBinding().tvTitleSmall.getText().toString());

        // Clicking the next-entry item moves to the second entry and shows its content. With no
        // entry after it, the item is hidden.
        a.getViewBinding().subItem.performClick();
        assertEquals("泡脚", a.getViewBinding().tvTitleA.getText().toString());
        assertEquals("睡前泡脚", a.getViewBinding().tvContent.getText().toString());
        assertEquals(View.GONE, a.getViewBinding().subItem.getVisibility());

        close.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void recipeDetailLike() {
        // Recipe 7 starts with 175 likes, the fourth constructor argument.
        CookBookDetailActivity.Companion.go(RuntimeEnvironment.getApplication(), new CookBookRecommend(7, "葱油拌面", "", 175, "熬葱油"));
        CookBookDetailActivity a = Robolectric.buildActivity(CookBookDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("葱油拌面", a.getViewBinding().tvTitleA.getText().toString());
        assertEquals("熬葱油", a.getViewBinding().tvContent.getText().toString());

        // One like raises the count to 176, stores it under the recipe id and sets RESULT_OK,
        // which the recommend list reacts to. It also shows the new count.
        a.getViewBinding().subItem.performClick();
        assertEquals(176, likes().getInt("7", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("点赞 176", a.getViewBinding().tvTitleSmall.getText().toString());
    }

    @Test
    public void fontSizeReappliesTextSizes() throws Exception {
        // font_size is a percentage: at 130 the tab buttons' base size of 14 becomes 14 × 1.3 =
        // 18.2.
        UtilsMMkv.putInt("font_size", 130);
        YangShengFragment f = tab(R.id.cook_book_tab_health, YangShengFragment.class);
        RecyclerView rv = f.getViewBinding().rvYangsheng;
        waitFor(() -> text(rv, 0, R.id.tv_title) != null);
        assertEquals(14 * 1.3f, f.getViewBinding().rb1.getTextSize(), 0.01f);

        UtilsMMkv.putInt("font_size", 100);
        // After the setting goes back to 100, initHealthModule reapplies sizes to views already
        // shown: the buttons return to 14 and the list titles are 15.
        AppFactory.getInstance().initHealthModule();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(14f, f.getViewBinding().rb1.getTextSize(), 0.01f);
        assertEquals(15f, ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getTextSize(), 0.01f);
    }

    /** Empty body, unparsable body, server error code and failed status each give onError and nothing else. */
    @Test
    public void presentersReportErrorsAndSendUsedIds() throws Exception {
        // Synchronized because the server's handler thread adds bodies while the test thread reads
        // them.
        List<String> bodies = Collections.synchronizedList(new ArrayList<>());
        // Status and body for the handler to send, held in an array so the loop below can change
        // them between rounds.
        String[] reply = {"200", "{\"code\":0,\"data\":{\"list\":[{\"id\":3},{\"id\":7}]}}"};
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            bodies.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = reply[1].getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, which the empty-body case needs.
            ex.sendResponseHeaders(Integer.parseInt(reply[0]), out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        // One proxy implements all three observer interfaces and records the name of each callback
        // it receives.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CookBookRecommendObserver.class, CookBookMenuObserver.class, CookBookYangShengObserver.class},
                (p, m, args) -> {
                    events.add(m.getName());
                    return null;
                });
        RecommendPresenter recommend = new RecommendPresenter();
        MenuPresenter menu = new MenuPresenter();
        YangShengPresenter health = new YangShengPresenter();
        recommend.addListener((CookBookRecommendObserver) listener);
        menu.addListener((CookBookMenuObserver) listener);
        health.addListener((CookBookYangShengObserver) listener);
        String port = System.getProperty("http.proxyPort");
        // Pointing the proxy port at this server sends the presenters' requests to it.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            recommend.requestRecommend(false);
            waitFor(() -> events.size() == 1);
            recommend.refresh();
            waitFor(() -> events.size() == 2);
            assertEquals(Arrays.asList("onRecommendLoaded", "onRecommendUpdated"), events);
            // With no ids received, the first request sends used_id=null. The reply's ids 3 and 7
            // are then sent on refresh as 3%2C7%2C, the URL-encoded form of 3,7, with a trailing
            // comma.
            assertTrue(bodies.contains("used_id=null&page_size=20"));
            assertTrue(bodies.contains("used_id=3%2C7%2C&page_size=20"));

            // A well-formed reply used for the 500 case, so that only the status is wrong. Its
            // channels a and b match the detail requests below.
            String good = "{\"code\":0,\"data\":{\"list\":[{\"id\":1,\"menu_channel\":\"a\",\"health_channel\":\"b\"}]}}";
            // Four failures: an empty body, a body that is not JSON, code 1, and status 500.
            for (String[] bad : new String[][]{{"200", ""}, {"200", "<html>"}, {"200", "{\"code\":1}"}, {"500", good}}) {
                events.clear();
                reply[0] = bad[0];
                reply[1] = bad[1];
                recommend.requestRecommend(false);
                menu.loadMenu();
                menu.loadDetail("a", 1);
                health.refresh();
                health.requestDetail("b");
                waitFor(() -> events.size() >= 5);
                // After the fifth event, a short wait and a looper drain catch any late extra
                // callback, so the check below sees the full list.
                Thread.sleep(200);
                shadowOf(Looper.getMainLooper()).idle();
                // The failing body is the assertion message, naming the case that broke.
                assertEquals(bad[1], Collections.nCopies(5, "onError"), events);
            }
        } finally {
            // Restores the proxy and stops the server even when an assertion fails.
            System.setProperty("http.proxyPort", port);
            server.stop(0);
        }
    }
}
