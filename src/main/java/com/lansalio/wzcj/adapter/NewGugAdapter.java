/*
 * Hands a context and a list of banner items straight to ShuangoneAdapter, adding no behaviour of
 * its own.
 */
package com.lansalio.wzcj.adapter;

import android.content.Context;

import com.lansalio.wzcj.bean.BeanBanner;

import java.util.List;

/**
 * 首页广告横排
 */
public class NewGugAdapter extends ShuangoneAdapter {
    public NewGugAdapter(Context context, List<BeanBanner.DataBean> list) {
        super(context, list);
    }
}
