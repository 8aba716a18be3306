/*
 * Reply listing a home category's courses; the category tab shows them and opens each one's detail
 * by id. Here img_info_arr is a plain string, not an ArdBean.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class Beankexq extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String name;
        private String img_info_arr;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getImg_info_arr() { return img_info_arr; }
    }
}
