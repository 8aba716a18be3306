// Stands in for PolyV's bundled copy of blankj TimeUtils; delegates to the real utilcodex.
package com.plv.thirdpart.blankj.utilcode.util;

public final class TimeUtils {
    public static long string2Millis(String time) {
        return com.blankj.utilcode.util.TimeUtils.string2Millis(time);
    }
}
