/*
 * Declares only empty nested classes and, unlike the reply beans, does not extend BaseBean.
 */
package com.lansalio.wzcj.bean;

public class BeanOrderList {
    public static class DataBeanX {
        public static class DataBean {
            public static class OrderInfoBean {
            }
        }
    }
}
