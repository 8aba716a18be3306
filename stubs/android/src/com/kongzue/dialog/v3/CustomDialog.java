// Stands in for kongzue DialogV3's CustomDialog: shows an app layout in a dialog and lets the caller bind it.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class CustomDialog {
    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private Dialog dialog;

    public static CustomDialog show(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        CustomDialog custom = new CustomDialog();
        View view = LayoutInflater.from(activity).inflate(layoutResId, null);
        custom.dialog = new Dialog(activity);
        custom.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        custom.dialog.setContentView(view);
        Window w = custom.dialog.getWindow();
        if (w != null) w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (onBindView != null) onBindView.onBind(custom, view);
        if (!activity.isFinishing()) custom.dialog.show();
        return custom;
    }

    public void doDismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
