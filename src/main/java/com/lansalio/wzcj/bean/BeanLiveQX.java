/*
 * Reply giving the channel_id of a live room; the live tab refuses to log in when it is empty.
 */
package com.lansalio.wzcj.bean;

public class BeanLiveQX extends BaseBean {
    private String tip;
    private DataBean data;

    public String getTip() { return tip; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String channel_id;

        public String getChannel_id() { return channel_id; }
    }
}
