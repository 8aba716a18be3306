/*
 * Adds nothing to ShuangoneAdapter: same layout, binding and click listener under its own type
 * name.
 */
package com.lansalio.wzcj.adapter;

import android.content.Context;

import com.lansalio.wzcj.bean.BeanBanner;

import java.util.List;

/**
 * 首页广告列表
 */
public class HomeGgAdapter extends ShuangoneAdapter {
    public HomeGgAdapter(Context context, List<BeanBanner.DataBean> list) {
        super(context, list);
    }
}
