/*
 * Reply whose data stays an untyped Object that callers must cast.
 */
package com.lansalio.wzcj.bean;

public class BeanRongQx extends BaseBean {
    private Object data;

    public Object getData() { return data; }
}
