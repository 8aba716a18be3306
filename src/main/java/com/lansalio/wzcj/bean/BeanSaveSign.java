/*
 * Reply whose data holds a single image string.
 */
package com.lansalio.wzcj.bean;

public class BeanSaveSign extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String image;

        public String getImage() { return image; }
    }
}
