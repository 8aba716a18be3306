/*
 * Reply wrapped twice (data.data) listing items. Each has its own id, the course_id it belongs to,
 * a title, a channel_id, an html_url and a click_tip. list_or_chat and content_type are int codes
 * whose meaning is left to the caller.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanVideoList extends BaseBean {
    private String tip;
    private DataBeanX data;

    public String getTip() { return tip; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private int id;
            private int course_id;
            private String channel_id;
            private String title;
            private int list_or_chat;
            private int content_type;
            private String html_url;
            private String click_tip;

            public int getId() { return id; }
            public int getCourse_id() { return course_id; }
            public String getChannel_id() { return channel_id; }
            public String getTitle() { return title; }
            public int getList_or_chat() { return list_or_chat; }
            public int getContent_type() { return content_type; }
            public String getHtml_url() { return html_url; }
            public String getClick_tip() { return click_tip; }
        }
    }
}
