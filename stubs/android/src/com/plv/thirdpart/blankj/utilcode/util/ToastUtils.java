// Stands in for PolyV's bundled copy of blankj ToastUtils; delegates to the real utilcodex.
package com.plv.thirdpart.blankj.utilcode.util;

public final class ToastUtils {
    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }
}
