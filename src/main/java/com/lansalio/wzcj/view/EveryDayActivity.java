/*
 * Sets course_type and course_name on its own intent, then runs NewZxvideoActivity's initView.
 */
package com.lansalio.wzcj.view;

/**
 * 每日速评：course_type 为 everyday 的视频列表
 */
public class EveryDayActivity extends NewZxvideoActivity {

    @Override
    public void initView() {
        getIntent().putExtra("course_type", "everyday");
        getIntent().putExtra("course_name", "每日速评");
        super.initView();
    }
}
