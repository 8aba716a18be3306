package com.lansalio.wzcj.bean;

public class BeanCepingResult {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String score_res;

        public String getScore_res() { return score_res; }
    }
}
