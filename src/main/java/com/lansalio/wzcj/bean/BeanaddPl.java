/*
 * Reply carrying only a tip beyond the code and message.
 */
package com.lansalio.wzcj.bean;

public class BeanaddPl extends BaseBean {
    private String tip;

    public String getTip() { return tip; }
}
