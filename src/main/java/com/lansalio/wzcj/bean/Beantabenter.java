/*
 * Reply listing tabs, each with a name, an int tab code and an extra string.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class Beantabenter extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String name;
        private int tab;
        private String extra;

        public String getName() { return name; }
        public int getTab() { return tab; }
        public String getExtra() { return extra; }
    }
}
