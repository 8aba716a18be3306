package com.lansalio.wzcj.bean;

public class BeanLiveQX {
    private int code;
    private String msg;
    private String tip;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getTip() { return tip; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String channel_id;

        public String getChannel_id() { return channel_id; }
    }
}
