/*
 * Robolectric tests of the screens reached from the home page: all teachers with pinning, a
 * teacher's courses, programs, latest videos with paging, daily review, the one-yuan course picker
 * and the one-to-one ads. Most tests start their screen through open, which blocks until the given
 * list holds an exact number of rows, and then read or click rows through TestSupport.row. SPUtils
 * is cleared first so the pinned teacher order stored under idlist starts empty. Store edits are
 * undone in finally blocks.
 */
package com.lansalio.wzcj.home;

import static com.lansalio.wzcj.TestSupport.count;
import static com.lansalio.wzcj.TestSupport.next;
import static com.lansalio.wzcj.TestSupport.row;
import static com.lansalio.wzcj.TestSupport.waitUntil;
import static com.lansalio.wzcj.home.HomePageTest.clickItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lansalio.wzcj.R;
import com.lansalio.wzcj.TestSupport;
import com.lansalio.wzcj.bean.BeanTeacherList;
import com.lansalio.wzcj.view.AllTeacherActivity;
import com.lansalio.wzcj.view.EveryDayActivity;
import com.lansalio.wzcj.view.JpjiemuActivity;
import com.lansalio.wzcj.view.LastxqActivity;
import com.lansalio.wzcj.view.NewXqActivity;
import com.lansalio.wzcj.view.NewZxvideoActivity;
import com.lansalio.wzcj.view.OnePayActivity;
import com.lansalio.wzcj.view.Shuangonectivity;
import com.lansalio.wzcj.view.SwichTcActivity;
import com.lansalio.wzcj.view.TiaoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.time.Duration;
import java.util.List;

import stubserver.Store;

/** The screens the home page opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    @Before
    public void setUp() {
        TestSupport.server();
        SPUtils.getInstance().clear();
    }

    /**
     * Extras are copied onto an explicit intent for the class, the activity is taken through
     * setup, and the call returns once the list with listId has exactly items rows. A count that
     * never matches makes waitUntil fail.
     */
    private static <T extends Activity> T open(Class<T> c, Intent extras, int listId, int items) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), c);
        if (extras != null) in.putExtras(extras);
        T a = Robolectric.buildActivity(c, in).setup().get();
        waitUntil(() -> count(a, listId) == items);
        return a;
    }

    /**
     * Reads the text of a view inside one row; the view must be a TextView or the cast fails.
     */
    private static String rowText(Activity a, int listId, int position, int textId) {
        return ((TextView) row(a.findViewById(listId), position).findViewById(textId)).getText().toString();
    }

    /**
     * Clicks a child view of the row instead of the row itself, so the row's own click does not
     * fire.
     */
    private static void clickInRow(Activity a, int listId, int position, int viewId) {
        row(a.findViewById(listId), position).findViewById(viewId).performClick();
    }

    @Test
    public void allTeachersPinClearIntroAndOpen() {
        AllTeacherActivity a = open(AllTeacherActivity.class, null, R.id.recy_tea, 3);
        // Pinning row 2 stores all ids as a JSON string array with the pinned teacher first:
        // ["2","9","10"].
        clickInRow(a, R.id.recy_tea, 2, R.id.tv_mteach_top);
        assertEquals("[\"2\",\"9\",\"10\"]", SPUtils.getInstance().getString("idlist"));
        // A new instance reads idlist and orders the list by it, so the pinned teacher is now row
        // 0.
        AllTeacherActivity b = open(AllTeacherActivity.class, null, R.id.recy_tea, 3);
        assertEquals("王建国", rowText(b, R.id.recy_tea, 0, R.id.tv_mteach_name));
        // The intro dialog shows the teacher's desc from the Store.
        clickInRow(b, R.id.recy_tea, 1, R.id.tv_mteach_quanbu);
        Dialog intro = ShadowDialog.getLatestDialog();
        assertEquals("十年盘中实战经验，擅长短线节奏把握。", ((TextView) intro.findViewById(R.id.dialog_common_message)).getText().toString());
        intro.findViewById(R.id.dialog_common_positive).performClick();
        // the server swaps a teacher for a new one: the new one follows the pinned order
        List<Store.Teacher> teachers = TestSupport.server().store.teachers;
        // fresh takes the image of the teacher it replaces, so only id, name and desc differ.
        Store.Teacher old = teachers.get(1), fresh = new Store.Teacher();
        fresh.id = 99;
        fresh.name = "赵新";
        fresh.desc = "";
        fresh.img = old.img;
        teachers.set(1, fresh);
        try {
            AllTeacherActivity c = open(AllTeacherActivity.class, null, R.id.recy_tea, 3);
            // With idlist ["2","9","10"], ids 2 and 9 keep their pinned places, and id 99, which
            // is not in the list, comes after them at row 2.
            assertEquals("赵新", rowText(c, R.id.recy_tea, 2, R.id.tv_mteach_name));
            assertEquals("王建国", rowText(c, R.id.recy_tea, 0, R.id.tv_mteach_name));
            // Feeds an error response straight into the callback: code 10003 must surface its msg
            // in a dialog.
            c.onRespose(0, 0, new Gson().fromJson("{\"code\":10003,\"msg\":\"服务繁忙\",\"tip\":\"\"}", BeanTeacherList.class));
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("服务繁忙"));
        } finally {
            teachers.set(1, old);
        }
        // Clearing the order on screen b, once confirmed, must empty idlist and reload the list in
        // server order, with 张明 back at row 0.
        b.findViewById(R.id.tv_hua).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_positive).performClick();
        assertEquals("", SPUtils.getInstance().getString("idlist"));
        waitUntil(() -> "张明".equals(rowText(b, R.id.recy_tea, 0, R.id.tv_mteach_name)));
        // A row click passes the teacher's id, name and large image url to the teacher page.
        clickItem(b, R.id.recy_tea, 0);
        Intent i = next(NewXqActivity.class);
        assertEquals(9, i.getIntExtra("teacherid", 0));
        assertEquals("张明", i.getStringExtra("titlehead"));
        assertTrue(i.getStringExtra("imgteainfo").endsWith("t9b.png"));
    }

    @Test
    public void teacherPageListsCoursesAndOpensOne() {
        // titlehead is shown as the page title, and teacherid 10 selects which courses the page
        // lists.
        Intent in = new Intent().putExtra("teacherid", 10).putExtra("titlehead", "李华");
        NewXqActivity a = open(NewXqActivity.class, in, R.id.recy_teake, 2);
        assertEquals("李华", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        clickItem(a, R.id.recy_teake, 1);
        assertEquals(5, next(LastxqActivity.class).getIntExtra("courseids", 0));
    }

    @Test
    public void programsOpenTheirCourse() {
        JpjiemuActivity a = open(JpjiemuActivity.class, null, R.id.recy_jiemu, 3);
        clickItem(a, R.id.recy_jiemu, 0);
        assertEquals(5, next(LastxqActivity.class).getIntExtra("courseids", 0));
    }

    @Test
    public void latestVideosLoadMoreAndOpenEntries() {
        // The first page holds 10 entries. Each load-more adds a page: 20, then 21, when the last
        // page has one entry.
        NewZxvideoActivity a = open(NewZxvideoActivity.class, null, R.id.zuixin_recyclerview, 10);
        assertEquals("最新直播", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitUntil(() -> count(a, R.id.zuixin_recyclerview) == 20);
        // Runs 2 seconds of posted work so the first load-more has finished before the second one
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        waitUntil(() -> count(a, R.id.zuixin_recyclerview) == 21);
        clickItem(a, R.id.zuixin_recyclerview, 0);
        assertEquals(101, next(TiaoActivity.class).getIntExtra("newvideoid", 0));
        // an entry of a course not bought shows its tip first
        clickItem(a, R.id.zuixin_recyclerview, 12);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("购买课程后可观看完整内容", ((TextView) tip.findViewById(R.id.dialog_common_message)).getText().toString());
        tip.findViewById(R.id.dialog_common_positive).performClick();
        // Confirming the tip still opens the entry, with id 201.
        assertEquals(201, next(TiaoActivity.class).getIntExtra("newvideoid", 0));
    }

    @Test
    public void dailyReviewShowsEverydayEntries() {
        EveryDayActivity a = open(EveryDayActivity.class, null, R.id.zuixin_recyclerview, 3);
        assertEquals("每日速评", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void oneYuanCoursePicksTeacherThenCourse() {
        // Built directly because the picker list lives in a popup, not in the activity, so open's
        // row wait does not apply.
        OnePayActivity a = Robolectric.buildActivity(OnePayActivity.class).setup().get();
        a.findViewById(R.id.lin_xz).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup lists 4 teachers.
        assertEquals(4, ((RecyclerView) pop.findViewById(R.id.rec_js)).getAdapter().getItemCount());
        RecyclerView js = pop.findViewById(R.id.rec_js);
        // Picking row 1 puts that teacher's name on btn_switch.
        row(js, 1).performClick();
        assertEquals("张明", ((TextView) a.findViewById(R.id.btn_switch)).getText().toString());
        // Rebinding twice must keep the check mark on row 1, so the choice has to survive
        // notifyDataSetChanged and not live only in a view.
        for (int i = 0; i < 2; i++) {
            js.getAdapter().notifyDataSetChanged();
            assertEquals(View.VISIBLE, row(js, 1).findViewById(R.id.img_xz).getVisibility());
        }
        // The chosen teacher's 2 courses load, and row 0 opens its purchase screen for course 1.
        waitUntil(() -> count(a, R.id.payrecyclerview) == 2);
        clickItem(a, R.id.payrecyclerview, 0);
        assertEquals(1, next(SwichTcActivity.class).getIntExtra("courseids", 0));
    }

    @Test
    public void oneToOneAdsJumpOrPreview() {
        Shuangonectivity a = open(Shuangonectivity.class, new Intent().putExtra("ggname", "双师一对一"), R.id.recy_newoneone, 3);
        assertEquals("双师一对一", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        // Ad 0 opens an image preview whose first image ends with a10.png. Ad 1 jumps to course 5,
        // and the list screen stays open.
        clickItem(a, R.id.recy_newoneone, 0);
        assertTrue(next(ImagePreviewActivity.class).getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES).get(0).endsWith("a10.png"));
        clickItem(a, R.id.recy_newoneone, 1);
        assertEquals(5, next(LastxqActivity.class).getIntExtra("courseids", 0));
        assertFalse(a.isFinishing());
    }
}
