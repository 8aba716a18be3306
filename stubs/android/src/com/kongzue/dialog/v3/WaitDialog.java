// Stands in for kongzue DialogV3's WaitDialog: a spinner with a message that stays until dismissed.
package com.kongzue.dialog.v3;

import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class WaitDialog extends TipDialog {
    public static WaitDialog show(AppCompatActivity activity, String message) {
        WaitDialog wait = new WaitDialog();
        wait.open(activity, message, activity == null ? null : new ProgressBar(activity));
        return wait;
    }
}
