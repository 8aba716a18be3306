/*
 * An edit text for codes of fixed length. Its length limit comes from android:maxLength in the
 * layout, or 6 when that is absent. When an insertion brings the text to exactly that length, it
 * notifies the registered listener. showInputTips focuses the field and opens the soft keyboard.
 */
package com.lansalio.wzcj.util;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class CodeEditText extends AppCompatEditText {
    private int codeLength = 6;
    private OnTextFinishListener onTextFinishListener;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Reads the raw android:maxLength value so the listener fires at the same length the
            // layout declares. The filter set below replaces any filters already applied.
            codeLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // lengthAfter > 0 means text was inserted or replaced. For example, typing the sixth digit
        // fires the listener, and so does replacing one digit of a full code.
        if (onTextFinishListener != null && text.length() == codeLength && lengthAfter > 0) {
            onTextFinishListener.onTextFinish(text.toString(), codeLength);
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    public void showInputTips() {
        setFocusableInTouchMode(true);
        requestFocus();
        // Posting runs the keyboard request after the focus change has been processed, since
        // showSoftInput on a view that does not yet have focus may do nothing.
        post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }
}
