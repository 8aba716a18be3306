package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanQuestionList {
    private int code;
    private String msg;
    private List<BeanQuestion> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<BeanQuestion> getData() { return data; }
}
