// Stands in for kongzue DialogV3's TipDialog: a short message with a coloured mark that closes itself.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TipDialog {
    /**
     * Only WARNING and SUCCESS exist in this stub; kongzue DialogV3's TipDialog.TYPE also has
     * ERROR and OTHER.
     */
    public enum TYPE {WARNING, SUCCESS}

    static final Handler HANDLER = new Handler(Looper.getMainLooper());
    static TipDialog current;
    Dialog dialog;

    public static TipDialog show(AppCompatActivity activity, String message, TYPE type) {
        TipDialog tip = new TipDialog();
        tip.open(activity, message, type == TYPE.SUCCESS ? markView(activity, "✓", 0xFF43A047)
                : markView(activity, "!", 0xFFFB8C00));
        tip.closeLater(1500);
        return tip;
    }

    static View markView(AppCompatActivity activity, String mark, int color) {
        TextView tv = new TextView(activity);
        tv.setText(mark);
        tv.setTextSize(30);
        tv.setTextColor(color);
        return tv;
    }

    void open(AppCompatActivity activity, String message, View top) {
        if (current != null) current.doDismiss();
        if (activity == null || activity.isFinishing()) return;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(android.view.Gravity.CENTER);
        box.setPadding(60, 40, 60, 40);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(24);
        box.setBackground(bg);
        if (top != null) box.addView(top);
        TextView tv = new TextView(activity);
        tv.setText(message);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(15);
        box.addView(tv);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setDimAmount(0f);
        }
        dialog.show();
        current = this;
    }

    void closeLater(long ms) {
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                doDismiss();
            }
        }, ms);
    }

    public void doDismiss() {
        if (current == this) current = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
        }
    }
}
