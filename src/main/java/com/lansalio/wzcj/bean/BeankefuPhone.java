/*
 * Reply whose phone_three the live tab offers to dial, copy or save as a contact; it also carries
 * a share_url.
 */
package com.lansalio.wzcj.bean;

public class BeankefuPhone extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String phone_three;
        private String share_url;

        public String getPhone_three() { return phone_three; }
        public String getShare_url() { return share_url; }
    }
}
