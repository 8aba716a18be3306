/*
 * Reply whose data is wrapped twice: the outer data object holds the list, and each item gives an
 * int id, a name and a per-platform head image.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanJmList extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private int id;
            private String name;
            private ArdBean img_head_arr;

            public int getId() { return id; }
            public String getName() { return name; }
            public ArdBean getImg_head_arr() { return img_head_arr; }
        }
    }
}
