/*
 * Not a reply: a user name and path pair, with no code or message.
 */
package com.lansalio.wzcj.bean;

public class Beantiaomini {
    private String userName;
    private String path;

    public String getUserName() { return userName; }
    public String getPath() { return path; }
}
