/*
 * Robolectric check of the start flow, run with TestSupport's server up. StartActivity must finish
 * within the wait, start NewMainActivity, and leave deviceToken and plvuserid stored. The main
 * screen is then started from that same intent, and its visible texts are printed.
 */
package com.lansalio.wzcj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.NewMainActivity;
import com.lansalio.wzcj.view.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start: the splash opens the main screen after its timer; App set up the store. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void splashOpensMainScreen() {
        // Must run first: it starts the server and sets the wzcj.server property.
        TestSupport.server();
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        TestSupport.waitUntil(() -> start.get().isFinishing());
        Intent next = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        // The null default makes this assertion fail unless a value was written.
        assertNotNull(SpUtil.getString("deviceToken", null));
        assertEquals("plvuser", SpUtil.getString("plvuserid", ""));

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        TestSupport.waitUntil(() -> main.findViewById(R.id.main_tab_layout) != null);
        System.out.println("Opened " + main.getClass().getSimpleName() + ", showing:");
        print(main.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth-first, printing each non-empty TextView text and skipping hidden views
     * along with everything under them.
     */
    private static void print(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
