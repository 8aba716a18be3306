package com.lansalio.wzcj.bean;

/** An image's URLs per platform; the app shows the Android one (ard). */
public class ArdBean {
    private String ard;

    public String getArd() { return ard; }
}
