package com.lansalio.wzcj.bean;

public class BeanSavered {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
