package com.lansalio.wzcj.bean;

/** What every reply of the server carries: its code and message. */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
