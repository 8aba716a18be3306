/*
 * Server reply whose data gives the name and URL of the privacy policy and the name and URL of the
 * service agreement, next to the code and msg that every reply carries.
 */
package com.lansalio.wzcj.bean;

public class BeanAgreeContent extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String privacy_name;
        private String privacy_url;
        private String service_name;
        private String service_url;

        public String getPrivacy_name() { return privacy_name; }
        public String getPrivacy_url() { return privacy_url; }
        public String getService_name() { return service_name; }
        public String getService_url() { return service_url; }
    }
}
