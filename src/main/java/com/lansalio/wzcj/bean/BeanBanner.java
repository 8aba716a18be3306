/*
 * Reply listing banner entries, each with a per-platform image, a name and an int jump type with
 * its jump URL. tip is an extra text beside the code and message.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanBanner extends BaseBean {
    private String tip;
    private List<DataBean> data;

    public String getTip() { return tip; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private ArdBean img_arr;
        private int jump_type;
        private String jump_url;
        private String name;

        public ArdBean getImg_arr() { return img_arr; }
        public int getJump_type() { return jump_type; }
        public String getJump_url() { return jump_url; }
        public String getName() { return name; }
    }
}
