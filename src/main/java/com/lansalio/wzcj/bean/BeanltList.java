/*
 * Reply listing entries that carry only a title.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanltList extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String title;

        public String getTitle() { return title; }
    }
}
