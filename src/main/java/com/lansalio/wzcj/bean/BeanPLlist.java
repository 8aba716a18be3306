/*
 * Reply with a list wrapped twice (data.data); each entry has a name, its text content, an int
 * star count and a creation time kept as a string. tip is extra text.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanPLlist extends BaseBean {
    private String tip;
    private DataBeanX data;

    public String getTip() { return tip; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String name;
            private String content;
            private int star;
            private String create_time;

            public String getName() { return name; }
            public String getContent() { return content; }
            public int getStar() { return star; }
            public String getCreate_time() { return create_time; }
        }
    }
}
