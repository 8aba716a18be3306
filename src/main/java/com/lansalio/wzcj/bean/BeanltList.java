package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanltList {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String title;

        public String getTitle() { return title; }
    }
}
