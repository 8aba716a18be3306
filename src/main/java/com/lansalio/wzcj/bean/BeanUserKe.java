/*
 * Reply listing courses by int course_id, name and image URL; course_id reads as 0 when absent.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanUserKe extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int course_id;
        private String name;
        private String img_url;

        public int getCourse_id() { return course_id; }
        public String getName() { return name; }
        public String getImg_url() { return img_url; }
    }
}
