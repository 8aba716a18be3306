/*
 * JSON held in a home module's extra string. Every field is a string, so the live tab runs
 * Integer.parseInt on id to get its int course id.
 */
package com.lansalio.wzcj.bean;

public class BeanUrl {
    private String course_id;
    private String show_long;
    private String id;
    private String dynamic_text;
    private String url;
    private String course_type;

    public String getCourse_id() { return course_id; }
    public String getShow_long() { return show_long; }
    public String getId() { return id; }
    public String getDynamic_text() { return dynamic_text; }
    public String getUrl() { return url; }
    public String getCourse_type() { return course_type; }
}
