package com.lansalio.wzcj.foundtmp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FoundTmpTest {
    @Test
    public void all() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        SpUtil.init(a);
        assertEquals("", ClipBoardUtil.paste());
        ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("x", "wzyqmABC"));
        assertEquals("wzyqmABC", ClipBoardUtil.paste());
        SpUtil.put("k", "v"); assertEquals("v", SpUtil.getString("k", "d"));
        SpUtil.put("k", null); assertEquals("d", SpUtil.getString("k", "d"));

        CommonDialog d = new CommonDialog(a);
        int[] clicks = new int[1];
        d.setMessage("").setTitle("").setIseditvisb(false).setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            public void onPositiveClick() { clicks[0]++; d.dismiss(); }
            public void onNegtiveClick() { }
        });
        d.setTitle("T1"); d.setMessage("M1");
        d.show();
        assertEquals("T1", ((TextView) d.findViewById(R.id.dialog_common_title)).getText().toString());
        assertEquals("M1", ((TextView) d.findViewById(R.id.dialog_common_message)).getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.dialog_common_negtive).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.dialog_common_edit).getVisibility());
        ((Button) d.findViewById(R.id.dialog_common_positive)).performClick();
        assertEquals(1, clicks[0]); assertFalse(d.isShowing());
        d.setTitle("T2"); d.show();
        assertEquals("T2", ((TextView) d.findViewById(R.id.dialog_common_title)).getText().toString());

        CodeEditText c = new CodeEditText(a);
        CharSequence[] got = new CharSequence[1];
        c.setOnTextFinishListener((t, l) -> got[0] = t);
        c.setText("12345"); assertNull(got[0]);
        c.append("6"); assertEquals("123456", got[0].toString());
        c.append("7"); assertEquals("123456", c.getText().toString());
        c.showInputTips();

        DestroyActivityUtil.destoryActivity("none");
        Activity b = Robolectric.buildActivity(Activity.class).setup().get();
        DestroyActivityUtil.addDestoryActivityToMap(b, "B");
        DestroyActivityUtil.destoryActivity("B");
        assertTrue(b.isFinishing());

        SignatureView s = new SignatureView(a);
        s.layout(0, 0, 400, 300);
        assertFalse(s.getTouched());
        long t = SystemClock.uptimeMillis();
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 150, 120, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 140, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 140, 0));
        assertTrue(s.getTouched());
        File f = s.save(a, true, 10);
        assertTrue(f.exists() && f.length() > 0);
        android.graphics.Bitmap bm = android.graphics.BitmapFactory.decodeFile(f.getPath());
        System.out.println("sig " + f + " " + f.length() + " " + (bm == null ? "null" : bm.getWidth() + "x" + bm.getHeight()));
        s.clear(); assertFalse(s.getTouched());

        ScrollBottomScrollView sv = new ScrollBottomScrollView(a);
        View tall = new View(a); sv.addView(tall, new android.widget.FrameLayout.LayoutParams(100, 2000));
        a.setContentView(sv);
        boolean[] bottom = new boolean[1];
        sv.setScanScrollChangedListener(new ScrollBottomScrollView.ISmartScrollChangedListener() {
            public void onScrolledToBottom() { bottom[0] = sv.isScrolledToBottom(); }
            public void onScrolledToTop() { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        sv.scrollTo(0, 100); assertFalse(bottom[0]);
        sv.scrollTo(0, 5000); assertTrue(bottom[0]);
        System.out.println("width " + ScreenUtils.getScreenWidth(a));
    }
}
