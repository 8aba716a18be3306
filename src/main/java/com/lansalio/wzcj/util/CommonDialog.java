/*
 * A dialog with a title, a message, an optional edit field and one or two buttons, configured
 * through chained setters before show. The setters only store values; show applies them to the
 * views after super.show. The first super.show runs onCreate, which finds the views, so they exist
 * by the time they are set. Button clicks go only to the registered listener, and the dialog never
 * closes itself: the listener has to dismiss it.
 */
package com.lansalio.wzcj.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lansalio.wzcj.R;

public class CommonDialog extends Dialog {
    private TextView titleTv;
    private TextView messageTv;
    private EditText editText;
    private Button positiveBn;
    private Button negtiveBn;
    private String title;
    private String message;
    private boolean iseditvisb;
    private boolean isSingle;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to be called before setContentView. It removes the platform title bar, so only the
        // layout's own title view is shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        titleTv = findViewById(R.id.dialog_common_title);
        messageTv = findViewById(R.id.dialog_common_message);
        editText = findViewById(R.id.dialog_common_edit);
        positiveBn = findViewById(R.id.dialog_common_positive);
        negtiveBn = findViewById(R.id.dialog_common_negtive);
        // Without a listener both buttons do nothing, and that includes not closing the dialog.
        positiveBn.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
        });
        negtiveBn.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onNegtiveClick();
        });
    }

    @Override
    public void show() {
        // refreshView needs the views found in onCreate, and super.show is what triggers onCreate
        // the first time.
        super.show();
        refreshView();
    }

    /**
     * A null or empty title or message hides its view rather than leaving a blank line. isSingle
     * hides the negative button, leaving only the positive one.
     */
    private void refreshView() {
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageTv.setText(message);
        messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        editText.setVisibility(iseditvisb ? View.VISIBLE : View.GONE);
        negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns this for chaining. A change made while the dialog is showing appears only on the
     * next show.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setIseditvisb(boolean iseditvisb) {
        this.iseditvisb = iseditvisb;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
