/*
 * Reply whose inner data is Serializable together with its info items, while the outer reply is
 * not, so only the data object can be put into an Intent or Bundle. It holds a tip and a list of
 * courses by course_id and name.
 */
package com.lansalio.wzcj.bean;

import java.io.Serializable;
import java.util.List;

public class BeanTCxq extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String tip;
        private List<InfoBean> info;

        public String getTip() { return tip; }
        public List<InfoBean> getInfo() { return info; }

        public static class InfoBean implements Serializable {
            private int course_id;
            private String name;

            public int getCourse_id() { return course_id; }
            public String getName() { return name; }
        }
    }
}
