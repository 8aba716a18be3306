package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanLivehome {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String img_url;

        public String getImg_url() { return img_url; }
    }
}
