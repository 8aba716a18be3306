/*
 * Robolectric tests for the course page and screens reached from it: details and tabs, comments,
 * following, expiry reminder, live room, service call, the lesson directory with paging, lesson
 * rooms, the web page bridge and the live tab on the main screen. Each test logs in a new user,
 * builds activities against the stub server and checks both views and the server store. Navigation
 * is checked through started intents read by TestSupport.next, dialogs through Robolectric's
 * shown-dialog list, and push alias changes through log lines. Private listeners are called
 * through reflection where a gesture would be needed.
 */
package com.lansalio.wzcj.course;

import static com.lansalio.wzcj.TestSupport.next;
import static com.lansalio.wzcj.TestSupport.row;
import static com.lansalio.wzcj.TestSupport.text;
import static com.lansalio.wzcj.TestSupport.toast;
import static com.lansalio.wzcj.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.AppUtils;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.google.android.material.tabs.TabLayout;
import com.lansalio.wzcj.R;
import com.lansalio.wzcj.TestSupport;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.LastxqActivity;
import com.lansalio.wzcj.view.MoreWebviewActivity;
import com.lansalio.wzcj.view.NewMainActivity;
import com.lansalio.wzcj.view.NewXqActivity;
import com.lansalio.wzcj.view.SwichTcActivity;
import com.lansalio.wzcj.view.TiaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import stubserver.Store;

/** The course page: details, tabs, comments, follow, live room, service contact; its directory and rooms. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * The stub server's store, read by tests to check what the app sent and written by them to set
     * up orders and modules.
     */
    private Store store;
    private int uid;
    /**
     * Each use is appended to "1380000", so 6000 gives the eleven-digit number 13800006000; the
     * value is bumped after each use.
     */
    private static int nextPhone = 6000;

    @Before
    public void setUp() {
        store = TestSupport.server().store;
        // The login response carries the user id that comments, follows and orders are checked
        // against.
        uid = TestSupport.login("1380000" + nextPhone++).get("user_id").getAsInt();
    }

    @Test
    public void courseShowsTabsAndTakesAComment() {
        // Course 1 needs no purchase here: the live-room button shows and the buy button is
        // hidden.
        LastxqActivity a = course(new Intent().putExtra("courseids", 1));
        assertEquals("交易日盘中直播，实时解读市场。", text(a, R.id.text_content));
        assertEquals("进入直播间", text(a, R.id.btn_golive));
        assertFalse(a.findViewById(R.id.but_pay).isShown());
        a.findViewById(R.id.img_pl).performClick();
        Dialog d = dialogWith(R.id.ed_contnt);
        // An empty comment is refused before anything is sent.
        d.findViewById(R.id.but_ok).performClick();
        assertEquals("评论文字不能为空", toast());
        ((EditText) d.findViewById(R.id.ed_contnt)).setText("讲得很清楚");
        ((RatingBar) d.findViewById(R.id.xingpross)).setRating(4);
        d.findViewById(R.id.but_ok).performClick();
        waitUntil(() -> "评论成功".equals(toast()) && !d.isShowing());
        // The newest stored comment must belong to this user and carry the four-star rating set
        // above.
        Store.Comment c = store.comments.get(store.comments.size() - 1);
        assertEquals(uid, c.user_id);
        assertEquals(4, c.star);
        ((TabLayout) a.findViewById(R.id.ke_tab_layout)).getTabAt(2).select();
        // The comment tab builds its list lazily, so wait for the view and its adapter before
        // reading the first row.
        waitUntil(() -> a.findViewById(R.id.recycle_pl) != null && ((RecyclerView) a.findViewById(R.id.recycle_pl)).getAdapter() != null);
        assertEquals("讲得很清楚", text(row(a.findViewById(R.id.recycle_pl), 0), R.id.tv_pl_content));
    }

    @Test
    public void followAndUnfollowSetThePushAlias() {
        LastxqActivity a = course(new Intent().putExtra("courseids", 1));
        waitUntil(() -> a.findViewById(R.id.lin_dy).isShown());
        // Settle before clicking follow so the button works on fully loaded state.
        TestSupport.settle();
        a.findViewById(R.id.lin_dy).performClick();
        // Following must both show the followed state and register push alias course_1; the exact
        // last log line proves it succeeded.
        waitUntil(() -> a.findViewById(R.id.lin_yidy).isShown() && aliasLog().equals("add alias course_1 course_1: true add course_1"));
        assertTrue(store.follows.contains(uid + ":1"));
        assertTrue(dialogWith(R.id.dialog_common_message).isShowing());
        a.findViewById(R.id.lin_yidy).performClick();
        // Unfollowing deletes the same alias and removes the follow from the store.
        waitUntil(() -> a.findViewById(R.id.lin_dy).isShown() && aliasLog().equals("delete alias course_1 course_1: true delete course_1"));
        assertFalse(store.follows.contains(uid + ":1"));
    }

    @Test
    public void expiryReminderShowsOnlyNearTheEnd() {
        // An order paid 27 days ago is near its end, so the course page shows the renewal
        // reminder.
        paidOrder(27);
        LastxqActivity a = course(new Intent().putExtra("courseids", 2));
        waitUntil(() -> text(a, R.id.datetwo).startsWith("20") && dialogWith(R.id.dialog_common_message) != null);
        assertEquals("您购买的课程即将到期,请及时续费。", text(dialogWith(R.id.dialog_common_message).getWindow().getDecorView(), R.id.dialog_common_message));
        // Clear tracked dialogs so the next page's check cannot see the first reminder.
        ShadowDialog.reset();
        // A newer order paid today moves the end date; the wait compares dates to know the second
        // page has loaded, and then no reminder may show.
        paidOrder(0);
        LastxqActivity b = course(new Intent().putExtra("courseids", 2));
        waitUntil(() -> !text(b, R.id.datetwo).equals(text(a, R.id.datetwo)) && text(b, R.id.datetwo).startsWith("20"));
        assertNull(dialogWith(R.id.dialog_common_message));
    }

    @Test
    public void liveRoomOpensWithCourseAndTellsWhyNot() {
        // These extras make the page enter the live room at once with the given channel.
        course(new Intent().putExtra("courseids", 1).putExtra("isjinzhibo", 1).putExtra("iscannelid", "3151001"));
        Intent room = next(PLVLCCloudClassActivity.class);
        assertEquals("3151001", room.getStringExtra("plv_channel"));
        // The bracketed number matches the course id in both this test and the room test below.
        assertEquals("张明·盘中直播（1）", room.getStringExtra("plv_course"));
        LastxqActivity a = course(new Intent().putExtra("courseids", 3));
        a.findViewById(R.id.btn_golive).performClick();
        // Course 3 is not bought, so entering the live room is refused with a toast and nothing
        // starts.
        waitUntil(() -> "购买课程后才能观看直播".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void serviceContactDialsTheServerPhone() {
        LastxqActivity a = course(new Intent().putExtra("courseids", 1));
        a.findViewById(R.id.linone).performClick();
        // Choosing the first option in the contact dialog starts a dial intent with the number the
        // server supplies.
        dialogWith(R.id.tv_one).findViewById(R.id.tv_one).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void directoryPagesToTheEndAndOpensRooms() {
        LastxqActivity a = course(new Intent().putExtra("courseids", 1));
        RecyclerView list = a.findViewById(R.id.mululistview);
        // The first page of the directory holds 10 lessons.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Loading more while offline must report the network error and keep the 10 rows.
        TestSupport.offline(() -> {
            loadMore(a);
            waitUntil(() -> "网络请求失败".equals(toast()));
        });
        list.scrollToPosition(9);
        waitUntil(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // Record the first visible row so appending can be shown not to jump the list.
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        loadMore(a);
        // The next page brings the count to 12 with the scroll position kept.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(first, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // A further load finds nothing new and adds an end footer as row 12, giving 13 rows.
        loadMore(a);
        waitUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("盘中直播 第11期", text(row(list, 10), R.id.tv_mulu_title));
        assertEquals("没有更多数据了", ((TextView) row(list, 12)).getText().toString());
        // Row 10 opens a lesson room with its video id and the course channel.
        row(list, 10).performClick();
        Intent tiao = next(TiaoActivity.class);
        assertEquals(111, tiao.getIntExtra("newvideoid", 0));
        assertEquals("3151001", tiao.getStringExtra("channel_id"));
        // Row 11 opens a web page instead; its URL carries device, version, video id and the
        // stored token reversed.
        row(list, 11).performClick();
        String web = next(MoreWebviewActivity.class).getStringExtra("urll");
        assertTrue(web, web.startsWith(FirstPageModel.serverUrl() + "h5/agreement?kind=service&device=ard&version="));
        assertTrue(web, web.endsWith("&video_id=112&token=" + new StringBuilder(SpUtil.getString("token", "")).reverse()));

        // Course 2 is not bought, so tapping a lesson first shows a tip; confirming still opens
        // the lesson room for video 201.
        LastxqActivity locked = course(new Intent().putExtra("courseids", 2));
        RecyclerView l2 = locked.findViewById(R.id.mululistview);
        waitUntil(() -> l2.getAdapter() != null && l2.getAdapter().getItemCount() > 0);
        row(l2, 0).performClick();
        Dialog tip = dialogWith(R.id.dialog_common_message);
        assertEquals("购买课程后可观看完整内容", text(tip.getWindow().getDecorView(), R.id.dialog_common_message));
        tip.findViewById(R.id.dialog_common_positive).performClick();
        assertEquals(201, next(TiaoActivity.class).getIntExtra("newvideoid", 0));
    }

    @Test
    public void directoryEntryRoomLaunchesThePlayer() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TiaoActivity.class).putExtra("newvideoid", 201)
                .putExtra("newcourseid", 2).putExtra("channel_id", "3151002").putExtra("ketittle", "趋势精讲 第1课 均线");
        // A room with a channel starts the live room at once, using the lesson title and course
        // id.
        TiaoActivity t = Robolectric.buildActivity(TiaoActivity.class, in).setup().get();
        assertEquals("趋势精讲 第1课 均线", text(t, R.id.title_name));
        Intent room = next(PLVLCCloudClassActivity.class);
        assertEquals("3151002", room.getStringExtra("plv_channel"));
        assertEquals("趋势精讲 第1课 均线（2）", room.getStringExtra("plv_course"));
        // The same room with an empty channel refuses with a toast instead.
        Robolectric.buildActivity(TiaoActivity.class, in.putExtra("channel_id", "")).setup();
        waitUntil(() -> "直播房间号为空".equals(toast()));
    }

    @Test
    public void introTabLoadsTheCourseImage() {
        LastxqActivity a = course(new Intent().putExtra("courseids", 1));
        ((TabLayout) a.findViewById(R.id.ke_tab_layout)).getTabAt(0).select();
        // The intro tab is loaded lazily; a BitmapDrawable shows the image finished loading.
        waitUntil(() -> a.findViewById(R.id.img_jianjie) != null
                && ((ImageView) a.findViewById(R.id.img_jianjie)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void liveTabShowsTheLiveCourseAndItsActions() throws Exception {
        // The main screen's second tab shows the live course embedded, with its own tab bar
        // reached through the parent of rebotton.
        Activity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        waitUntil(() -> main.findViewById(R.id.text_name) != null && "张明·盘中直播".equals(text(main, R.id.text_name))
                && ((TabLayout) ((View) main.findViewById(R.id.rebotton).getParent()).findViewById(R.id.ke_tab_layout)).getTabCount() == 2
                && main.findViewById(R.id.lin_dy).isShown());
        TestSupport.settle();
        main.findViewById(R.id.lin_dy).performClick();
        waitUntil(() -> main.findViewById(R.id.lin_yidy).isShown() && aliasLog().equals("add alias course_1 course_1: true add course_1"));
        main.findViewById(R.id.btn_golive).performClick();
        assertEquals("3151001", next(PLVLCCloudClassActivity.class).getStringExtra("plv_channel"));
        main.findViewById(R.id.tv_zexun).performClick();
        waitUntil(() -> dialogWith(R.id.tv_one) != null);
        main.findViewById(R.id.but_pay).performClick();
        assertEquals(1, next(SwichTcActivity.class).getIntExtra("courseids", 0));

        // Module 25 feeds the live tab; pointing its extra id to course 6 lets a refresh show a
        // different course.
        Store.Module live = store.modules.stream().filter(m -> m.id == 25).findFirst().get();
        live.extra.addProperty("id", "6");
        try {
            View tab = (View) main.findViewById(R.id.rebotton).getParent();
            SwipeRefreshLayout sl = tab.findViewById(R.id.sl);
            // Calling the refresh layout's private listener directly triggers a reload without a
            // swipe gesture.
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(sl)).onRefresh();
            waitUntil(() -> "新手入门课".equals(text(main, R.id.text_name)));
            ((TabLayout) tab.findViewById(R.id.ke_tab_layout)).getTabAt(1).select();
            waitUntil(() -> tab.findViewById(R.id.mululistview) != null
                    && ((RecyclerView) tab.findViewById(R.id.mululistview)).getAdapter() != null);
            RecyclerView list = tab.findViewById(R.id.mululistview);
            waitUntil(() -> list.getAdapter().getItemCount() > 0);
            assertEquals("新手入门 开户与下单", text(row(list, 0), R.id.tv_mulu_title));
            row(list, 0).performClick();
            // The first lesson of the newly shown course opens a room for video 601.
            assertEquals(601, next(TiaoActivity.class).getIntExtra("newvideoid", 0));
        } finally {
            // Restore the module's id even when an assertion fails, so later reads of the store
            // see course 1 again.
            live.extra.addProperty("id", "1");
        }
    }

    @Test
    public void webPageLoadsAndItsBridgeJumps() {
        // The server address comes from a system property so the page loads from the stub server.
        String url = System.getProperty("wzcj.server") + "h5/agreement?kind=service";
        MoreWebviewActivity w = Robolectric.buildActivity(MoreWebviewActivity.class, new Intent().putExtra("urll", url)).setup().get();
        WebView web = w.findViewById(R.id.web_more);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The activity itself is registered as the JavaScript bridge under the name android.
        assertSame(w, shadowOf(web).getJavascriptInterface("android"));
        // Jump type 1 opens another web page with device and version appended to the URL.
        w.jsCallAndroidArgs("{\"jump_type\":1,\"jump_url\":\"" + url + "\"}");
        assertEquals(url + "&device=ard&version=" + AppUtils.getAppVersionName(), next(MoreWebviewActivity.class).getStringExtra("urll"));
        w.jsCallAndroidArgs("{\"jump_type\":2,\"jump_url\":\"10\"}");
        assertEquals(10, next(NewXqActivity.class).getIntExtra("teacherid", 0));
        w.jsCallAndroidArgs("{\"jump_type\":3,\"jump_url\":\"2\"}");
        assertEquals(2, next(LastxqActivity.class).getIntExtra("courseids", 0));
        w.jsCallAndroidArgs("{\"jump_type\":4,\"jump_url\":\"3\"}");
        assertEquals(3, next(SwichTcActivity.class).getIntExtra("courseids", 0));
        // Jump type 6 takes course and package as "3,2" and opens the package screen on package 2.
        w.jsCallAndroidArgs("{\"jump_type\":6,\"jump_url\":\"3,2\"}");
        assertEquals(2, next(SwichTcActivity.class).getIntExtra("packageids", 0));
        // Jump type 5 forwards a JSON request to the messaging SDK, whose send fails in tests and
        // logs sendReq failed.
        w.jsCallAndroidArgs("{\"jump_type\":5,\"jump_url\":\"{\\\"userName\\\":\\\"gh_1\\\",\\\"path\\\":\\\"p\\\"}\"}");
        List<ShadowLog.LogItem> wx = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10");
        assertTrue(wx.get(wx.size() - 1).msg.startsWith("sendReq failed"));
        // Jump type 0 closes the web page.
        w.jsCallAndroidArgs("{\"jump_type\":0}");
        assertTrue(w.isFinishing());
    }

    /**
     * Stores a paid order for package 1 paid the given number of days ago.
     */
    private void paidOrder(int daysAgo) {
        Store.Order o = new Store.Order();
        o.id = store.nextId++;
        o.user_id = uid;
        o.package_id = 1;
        o.paid = true;
        // The long factor keeps the product from overflowing int: 27 days gives 2,332,800,000 ms,
        // above the int maximum.
        o.created = o.paid_at = System.currentTimeMillis() - daysAgo * 86400000L;
        store.orders.put(o.id, o);
    }

    /**
     * Builds the course page and waits until the tabs and course name have loaded.
     */
    static LastxqActivity course(Intent in) {
        LastxqActivity a = Robolectric.buildActivity(LastxqActivity.class, in).setup().get();
        waitUntil(() -> ((TabLayout) a.findViewById(R.id.ke_tab_layout)).getTabCount() > 1 && !text(a, R.id.text_name).isEmpty());
        return a;
    }

    /**
     * Calls the refresh layout's private load-more listener by reflection instead of a scroll
     * gesture; reflection failures become unchecked so callers need no throws clause.
     */
    static void loadMore(Activity a) {
        try {
            Object srl = a.findViewById(R.id.refreshLayout);
            java.lang.reflect.Field f = srl.getClass().getDeclaredField("mLoadMoreListener");
            f.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(srl))
                    .onLoadMore((com.scwang.smart.refresh.layout.api.RefreshLayout) srl);
            // The condition is already true, so any effect comes from waitUntil itself and not
            // from the wait.
            waitUntil(() -> true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the last message under the alias tag, or an empty string when nothing was logged.
     */
    static String aliasLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UPushAlias");
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    /**
     * Returns the last shown dialog that is still showing and contains the given view id, or null
     * when none does.
     */
    static Dialog dialogWith(int id) {
        waitUntil(() -> true);
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found = d;
        return found;
    }
}
