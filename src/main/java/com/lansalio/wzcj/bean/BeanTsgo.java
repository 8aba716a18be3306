/*
 * Not a reply: a jump type and jump URL pair, with no code or message.
 */
package com.lansalio.wzcj.bean;

public class BeanTsgo {
    private int jump_type;
    private String jump_url;

    public int getJump_type() { return jump_type; }
    public String getJump_url() { return jump_url; }
}
