/*
 * Returns the first clipboard item as text, read through the application context. Returns an empty
 * string when there is no clipboard service, no clip or no items.
 */
package com.lansalio.wzcj.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class ClipBoardUtil {
    public static String paste() {
        Context context = Utils.getApp();
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager == null ? null : manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        // coerceToText also turns items that are not text, such as a URI, into text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}
