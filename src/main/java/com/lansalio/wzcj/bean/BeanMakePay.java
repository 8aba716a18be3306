/*
 * Reply to creating an order: the new order's int id and its int status code, with tip as extra
 * text.
 */
package com.lansalio.wzcj.bean;

public class BeanMakePay extends BaseBean {
    private String tip;
    private DataBean data;

    public String getTip() { return tip; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int order_status;
        private int order_id;

        public int getOrder_status() { return order_status; }
        public int getOrder_id() { return order_id; }
    }
}
