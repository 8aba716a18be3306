package com.lansalio.wzcj.frag.hometabfragment;

/**
 * 首页课程分类页（tab 不为 1 的分类），与 TaboneFragment 相同
 */
public class TabtwoFragment extends TaboneFragment {

    //回到顶部
    public void ontoplistx() {
        ontoplist();
    }
}
