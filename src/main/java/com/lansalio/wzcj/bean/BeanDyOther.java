/*
 * Reply read by the live tab: is_subscribe picks which of its subscribe or subscribed views is
 * shown, and service_time fills its second date text.
 */
package com.lansalio.wzcj.bean;

public class BeanDyOther extends BaseBean {
    private String tip;
    private DataBean data;

    public String getTip() { return tip; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private boolean is_subscribe;
        private String service_time;
        private String now_time;

        public boolean isIs_subscribe() { return is_subscribe; }
        public String getService_time() { return service_time; }
        public String getNow_time() { return now_time; }
    }
}
