/*
 * Reply listing teachers with an int id, a name, a description, and per-platform banner and head
 * images. name and isxunzhong have setters, so a screen can change them on the list items it
 * holds. The boolean is false when the reply leaves it out.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanTeacherList extends BaseBean {
    private String tip;
    private List<DataBean> data;

    public String getTip() { return tip; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String name;
        private String desc;
        private ArdBean img_banner_arr;
        private ArdBean img_head_arr;
        private boolean isxunzhong;

        public int getId() { return id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getDesc() { return desc; }
        public ArdBean getImg_banner_arr() { return img_banner_arr; }
        public ArdBean getImg_head_arr() { return img_head_arr; }
        public boolean isIsxunzhong() { return isxunzhong; }
        public void setIsxunzhong(boolean isxunzhong) { this.isxunzhong = isxunzhong; }
    }
}
