package com.lansalio.wzcj.bean;

public class BeanDyyes {
    private int code;
    private String msg;
    private String tip;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getTip() { return tip; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String alias_name;

        public String getAlias_name() { return alias_name; }
    }
}
