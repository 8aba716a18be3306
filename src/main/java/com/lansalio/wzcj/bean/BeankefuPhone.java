package com.lansalio.wzcj.bean;

public class BeankefuPhone {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String phone_three;
        private String share_url;

        public String getPhone_three() { return phone_three; }
        public String getShare_url() { return share_url; }
    }
}
