/*
 * Reply listing home icons; each entry has a name, an image URL, an int jump code and a free-form
 * extra string.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanHomeicon extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int jump;
        private String extra;
        private String name;
        private String img_url;

        public int getJump() { return jump; }
        public String getExtra() { return extra; }
        public String getName() { return name; }
        public String getImg_url() { return img_url; }
    }
}
