/*
 * Pairs a Fragment with its tab title. The live tab fills a list of these, and its pager and tab
 * mediator read the page and its label from the same index.
 */
package com.lansalio.wzcj.bean;

import androidx.fragment.app.Fragment;

public class HomePageBean {
    private Fragment fragment;
    private String title;

    public HomePageBean(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() { return fragment; }
    public String getTitle() { return title; }
}
