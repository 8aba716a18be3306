/*
 * Tracks on every scroll change whether a vertical scroll view sits at its top or its bottom, and
 * reports that edge to one optional listener; isScrolledToBottom exposes the last computed bottom
 * state.
 */
package com.lansalio.wzcj.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class ScrollBottomScrollView extends ScrollView {
    private ISmartScrollChangedListener mSmartScrollChangedListener;
    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom;

    public ScrollBottomScrollView(Context context) {
        super(context);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        mSmartScrollChangedListener = listener;
    }

    public boolean isScrolledToBottom() {
        return isScrolledToBottom;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        isScrolledToTop = t <= 0;
        // Bottom means the scroll offset plus the padded viewport reaches the first child's
        // height: with a 1000 px child, a 400 px view and no padding, t of 600 or more counts;
        // with no child it is never bottom.
        isScrolledToBottom = child != null && t + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getHeight();
        if (mSmartScrollChangedListener == null) return;
        // Bottom is checked first, so content shorter than the view (at top and bottom at once)
        // reports only bottom; the callback repeats on each scroll change while at an edge.
        if (isScrolledToBottom) {
            mSmartScrollChangedListener.onScrolledToBottom();
        } else if (isScrolledToTop) {
            mSmartScrollChangedListener.onScrolledToTop();
        }
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }
}
