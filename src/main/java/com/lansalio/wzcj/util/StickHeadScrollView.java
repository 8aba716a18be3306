/*
 * A nested scroll view that holds a header above a tab strip and a pager. resetHeight sizes the
 * pager to fill the viewport below the tabs. onNestedPreScroll scrolls this view to its end before
 * the inner content may scroll, so the tabs end up at the top with the pager filling the rest.
 */
package com.lansalio.wzcj.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class StickHeadScrollView extends NestedScrollView {

    public StickHeadScrollView(Context context) {
        super(context);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetHeight(final TabLayout tabLayout, final ViewPager2 viewPager) {
        // The listener stays attached and reruns on every layout; the inequality check keeps
        // setLayoutParams from requesting another layout when nothing changed.
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int height = getHeight() - getPaddingTop() - getPaddingBottom() - tabLayout.getHeight();
            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
            if (height > 0 && params.height != height) {
                params.height = height;
                viewPager.setLayoutParams(params);
            }
        });
    }

    private int scrollRange() {
        if (getChildCount() == 0) return 0;
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        int left = scrollRange() - getScrollY();
        if (dy > 0 && left > 0) {
            // With range 500, scrollY 450 and dy 80, left is 50: this view takes 50 and the inner
            // view gets the other 30.
            int step = Math.min(dy, left);
            scrollBy(0, step);
            consumed[1] = step;
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }
}
