package com.lansalio.wzcj.bean;

public class BeanMakePay {
    private int code;
    private String msg;
    private String tip;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getTip() { return tip; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int order_status;
        private int order_id;

        public int getOrder_status() { return order_status; }
        public int getOrder_id() { return order_id; }
    }
}
