/*
 * Robolectric tests that start NewMainActivity against the stub server's Store and check its
 * bottom tabs, push routing, the home page sections and which screen each tap opens. setUp gets
 * the server through TestSupport.server() and clears SPUtils, and openHome optionally logs in and
 * then blocks until the teacher list, icon grid and course tabs are filled. Tests that change
 * shared Store data (icons, teachers, modules) put it back in a finally block, because later tests
 * read the same Store objects. After each click the test reads the started intent with
 * TestSupport.next for the expected activity class or action.
 */
package com.lansalio.wzcj.home;

import static com.lansalio.wzcj.TestSupport.count;
import static com.lansalio.wzcj.TestSupport.next;
import static com.lansalio.wzcj.TestSupport.row;
import static com.lansalio.wzcj.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.easefun.polyv.livecloudclass.scenes.ToastliveActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;
import com.lansalio.wzcj.R;
import com.lansalio.wzcj.TestSupport;
import com.lansalio.wzcj.frag.hometabfragment.TaboneFragment;
import com.lansalio.wzcj.frag.newappfragment.NewshoyeFragment;
import com.lansalio.wzcj.view.AllTeacherActivity;
import com.lansalio.wzcj.view.JpjiemuActivity;
import com.lansalio.wzcj.view.LastxqActivity;
import com.lansalio.wzcj.view.MoreWebviewActivity;
import com.lansalio.wzcj.view.NewMainActivity;
import com.lansalio.wzcj.view.NewOtherLoginActivity;
import com.lansalio.wzcj.view.NewXqActivity;
import com.lansalio.wzcj.view.NewZxvideoActivity;
import com.lansalio.wzcj.view.OnePayActivity;
import com.lansalio.wzcj.view.Shuangonectivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** The main screen and its home page against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Only set by openHome, so any test that touches main must call openHome first.
     */
    private Activity main;

    @Before
    public void setUp() {
        TestSupport.server();
        // Clearing preferences drops any token, kefuphone or fenxid from an earlier test, so the
        // logged-out checks and the stored values asserted below come only from this test.
        SPUtils.getInstance().clear();
    }

    /**
     * Clicks the item view at a position of the RecyclerView with this id. It is static and
     * package-visible because HomeScreensTest imports it statically.
     */
    static void clickItem(Activity a, int id, int position) {
        row(a.findViewById(id), position).performClick();
    }

    /**
     * The login phone is fixed, so every logged-in test runs as the same Store user.
     */
    private void openHome(boolean loggedIn) {
        if (loggedIn) TestSupport.login("13800000005");
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The null check runs first so count is only called once the home fragment has inflated
        // its list. The counts (3 teachers, 10 icons, 2 course tabs) are what the Store serves by
        // default; without this wait, clicks would land on empty lists.
        waitUntil(() -> main.findViewById(R.id.tea_recyclerview) != null && count(main, R.id.tea_recyclerview) == 3
                && count(main, R.id.recy_homeicon) == 10 && ((TabLayout) main.findViewById(R.id.ke_tab_layout)).getTabCount() == 2);
    }

    @Test
    public void mainScreenHasThreeTabsAndRoutesPush() {
        // A push with tstype 3 and tspushid "2" is expected to open LastxqActivity with courseids
        // 2, so the string id arrives as an int extra.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class).putExtra("tstype", 3).putExtra("tspushid", "2");
        Activity a = Robolectric.buildActivity(NewMainActivity.class, push).setup().get();
        TabLayout tabs = a.findViewById(R.id.main_tab_layout);
        assertEquals("首页", tabs.getTabAt(0).getText());
        assertEquals("直播", tabs.getTabAt(1).getText());
        assertEquals("我的", tabs.getTabAt(2).getText());
        // The push route is checked right after setup, before any tab is switched.
        assertEquals(2, next(LastxqActivity.class).getIntExtra("courseids", 0));
        tabs.getTabAt(1).select();
        // The live and mine tabs inflate their content only after selection, so the test waits for
        // a button from each before going on.
        waitUntil(() -> a.findViewById(R.id.btn_golive) != null);
        tabs.getTabAt(2).select();
        waitUntil(() -> a.findViewById(R.id.btn_tuichu) != null);
        // Finishing by the activity's simple name must reach this instance, which isFinishing then
        // confirms.
        com.lansalio.wzcj.util.DestroyActivityUtil.destoryActivity("NewMainActivity");
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeSectionsFillFromServer() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set before the home page opens because it is read at start. For
        // "wzyqmINV42", the fenxid stored later is "INV42", the text after the leading "wzyqm".
        cm.setPrimaryClip(ClipData.newPlainText("l", "wzyqmINV42"));
        openHome(false);
        // These sections and the service phone come from separate requests, so all four conditions
        // are awaited together before any assertion.
        waitUntil(() -> count(main, R.id.gug_recyclerview) == 4 && count(main, R.id.gugnew_recyclerview) == 2
                && main.findViewById(R.id.img_everyday).getVisibility() == View.VISIBLE
                && "400-000-0000".equals(SPUtils.getInstance().getString("kefuphone")));
        // getRealCount counts only the real banners, not the extra pages a looping banner adds.
        assertEquals(3, ((Banner<?, ?>) main.findViewById(R.id.banner_home)).getRealCount());
        assertEquals("双师一对一", ((TextView) main.findViewById(R.id.tv_newgugname)).getText().toString());
        assertEquals("张明直播间", ((TextView) main.findViewById(R.id.tv_livename)).getText().toString());
        assertEquals("直播中", ((TextView) main.findViewById(R.id.tv_zbz)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_alltea).getVisibility());
        TabLayout tabs = main.findViewById(R.id.ke_tab_layout);
        assertEquals("热门课程", tabs.getTabAt(0).getText());
        // the course tabs are the home page's own pages
        FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        // get() throws if the home fragment is missing, which fails the test early.
        Fragment home = fm.getFragments().stream().filter(f -> f instanceof NewshoyeFragment).findFirst().get();
        waitUntil(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TaboneFragment));
        // TaboneFragment must sit in the home fragment's child manager and not in the activity's
        // own manager.
        assertFalse(fm.getFragments().stream().anyMatch(f -> f instanceof TaboneFragment));
        assertEquals("INV42", SPUtils.getInstance().getString("fenxid"));
        // logged out: no live auto-entry, every entry asks for login
        clickItem(main, R.id.recy_homeicon, 0);
        // Each next call here expects the login screen, one per tapped entry.
        next(NewOtherLoginActivity.class);
        main.findViewById(R.id.img_alltea).performClick();
        next(NewOtherLoginActivity.class);
        clickItem(main, R.id.gugnew_recyclerview, 1);
        next(NewOtherLoginActivity.class);
    }

    @Test
    public void iconsJumpByKind() {
        // Icon 3 is pointed at course 2, which is not live. Its id is restored right after
        // openHome, in finally, because the icons are read only while the home page loads.
        Store.Icon live = TestSupport.server().store.icons.get(3);
        live.extra.addProperty("id", "2");
        try {
            openHome(true);
        } finally {
            live.extra.addProperty("id", "1");
        }
        // Icon positions map to kinds: 0 latest videos, 1 service agreement page, 2 teacher page,
        // 3 live room, 5 phone link, 6 all teachers, 7 programs, 8 phone dialog, 9 one-yuan
        // course.
        clickItem(main, R.id.recy_homeicon, 0);
        Intent i = next(NewZxvideoActivity.class);
        assertEquals("live", i.getStringExtra("course_type"));
        assertEquals("最新直播", i.getStringExtra("course_name"));
        clickItem(main, R.id.recy_homeicon, 1);
        assertTrue(next(MoreWebviewActivity.class).getStringExtra("urll").contains("h5/agreement?kind=service&device=ard&version="));
        clickItem(main, R.id.recy_homeicon, 2);
        assertEquals(9, next(NewXqActivity.class).getIntExtra("teacherid", 0));
        // live room icon of a course that is not live: api 14 refuses, the icon's course opens
        clickItem(main, R.id.recy_homeicon, 3);
        i = next(LastxqActivity.class);
        assertEquals(2, i.getIntExtra("courseids", 0));
        assertEquals(0, i.getIntExtra("isjinzhibo", 0));
        // Icon 4 is clicked without a check of its own. The next check expects the phone link of
        // icon 5, written without dashes.
        clickItem(main, R.id.recy_homeicon, 4);
        clickItem(main, R.id.recy_homeicon, 5);
        assertEquals("tel:4000000000", next(Intent.ACTION_VIEW).getDataString());
        clickItem(main, R.id.recy_homeicon, 6);
        next(AllTeacherActivity.class);
        clickItem(main, R.id.recy_homeicon, 7);
        next(JpjiemuActivity.class);
        // Icon 9 is checked before icon 8, whose dialog and popup are the last steps of the test.
        clickItem(main, R.id.recy_homeicon, 9);
        next(OnePayActivity.class);
        clickItem(main, R.id.recy_homeicon, 8);
        // tv_one dials the number with dashes kept. tv_three must close the dialog, after which
        // the latest popup offers tv_new to add the number as a contact.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_one).performClick();
        assertEquals("tel:400-000-0000", next(Intent.ACTION_DIAL).getDataString());
        d.findViewById(R.id.tv_three).performClick();
        assertTrue(!d.isShowing());
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_new).performClick();
        assertEquals("400-000-0000", next(Intent.ACTION_INSERT).getStringExtra(android.provider.ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void liveHeaderBannerTeachersTabsAndAdsOpenTheirScreens() {
        openHome(true);
        // module 21 enters course 1's live room by itself once logged in
        assertEquals("3151001", next(ToastliveActivity.class).getStringExtra("plv_channel"));
        // The live header opens the same live course's detail page, with isjinzhibo 1 and the
        // channel id that the auto-entry used.
        main.findViewById(R.id.liveheadimg).performClick();
        Intent i = next(LastxqActivity.class);
        assertEquals(1, i.getIntExtra("courseids", 0));
        assertEquals(1, i.getIntExtra("isjinzhibo", 0));
        assertEquals("3151001", i.getStringExtra("iscannelid"));
        Banner<?, ?> banner = main.findViewById(R.id.banner_home);
        // Child 0 of ViewPager2 is its internal RecyclerView. The test waits until the current
        // page has a bound holder before clicking it.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitUntil(() -> pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        assertEquals(2, next(LastxqActivity.class).getIntExtra("courseids", 0));
        clickItem(main, R.id.tea_recyclerview, 0);
        assertEquals(9, next(NewXqActivity.class).getIntExtra("teacherid", 0));
        clickItem(main, R.id.gug_recyclerview, 0);
        next(AllTeacherActivity.class);
        clickItem(main, R.id.gugnew_recyclerview, 1);
        assertEquals("双师一对一", next(Shuangonectivity.class).getStringExtra("ggname"));
        // recy_tabke is the list inside the course tab fragment and loads after the tabs, so it
        // gets its own wait.
        waitUntil(() -> main.findViewById(R.id.recy_tabke) != null && count(main, R.id.recy_tabke) == 3);
        clickItem(main, R.id.recy_tabke, 1);
        assertEquals(2, next(LastxqActivity.class).getIntExtra("courseids", 0));
        // An offset of -100 on the app bar behaviour stands for a scrolled page, and btn_zd must
        // bring it back to 0.
        AppBarLayout.Behavior bar = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) main.findViewById(R.id.appbar).getLayoutParams()).getBehavior();
        bar.setTopAndBottomOffset(-100);
        assertEquals(-100, bar.getTopAndBottomOffset());
        main.findViewById(R.id.btn_zd).performClick();
        assertEquals(0, bar.getTopAndBottomOffset());
    }

    @Test
    public void pullToRefreshReloadsAndStopsAlsoOnEmptyList() {
        openHome(false);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // saved is a copy, while teachers is the Store's own list. The finally block refills the
        // same list object instead of replacing it.
        List<Store.Teacher> teachers = TestSupport.server().store.teachers, saved = new ArrayList<>(teachers);
        try {
            // With one of 3 teachers removed, the refresh must show 2 and also leave the
            // refreshing state.
            teachers.remove(0);
            refresh.autoRefresh(0);
            waitUntil(() -> count(main, R.id.tea_recyclerview) == 2 && !refresh.isRefreshing());
            // Runs 2 seconds of posted main-looper work before the second autoRefresh, whose true
            // return is asserted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // With an empty list, the refresh must still stop and a dialog must show.
            teachers.clear();
            assertTrue(refresh.autoRefresh(0));
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertFalse(refresh.isRefreshing());
        } finally {
            teachers.clear();
            teachers.addAll(saved);
        }
    }

    @Test
    public void moduleWithoutExtraSkipsOnlyItself() {
        // Module 7 loses its extra. openHome still has to fill every section it waits for, and the
        // live auto-entry still has to start, so only that module is skipped.
        Store.Module header = TestSupport.server().store.modules.get(7);
        JsonObject extra = header.extra;
        header.extra = null;
        try {
            openHome(true);
            next(ToastliveActivity.class);
        } finally {
            header.extra = extra;
        }
    }
}
