package com.lansalio.wzcj.bean;

public class BeanaddPl {
    private int code;
    private String msg;
    private String tip;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getTip() { return tip; }
}
