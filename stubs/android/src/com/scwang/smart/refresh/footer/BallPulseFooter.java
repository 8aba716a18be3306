// Stands in for SmartRefreshLayout's BallPulseFooter (served only for the old support library): the classic footer.
package com.scwang.smart.refresh.footer;

import android.content.Context;

public class BallPulseFooter extends ClassicsFooter {
    public BallPulseFooter(Context context) {
        super(context);
    }
}
