/*
 * Reply listing home modules. The live tab scans it for the entry with id 25 and ard 1 whose extra
 * is non-empty, and Gson reads that extra as a BeanUrl to get the course id.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanHomemoudle extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private int ard;
        private String img_url;
        private String extra;
        private String name;

        public int getId() { return id; }
        public int getArd() { return ard; }
        public String getImg_url() { return img_url; }
        public String getExtra() { return extra; }
        public String getName() { return name; }
    }
}
