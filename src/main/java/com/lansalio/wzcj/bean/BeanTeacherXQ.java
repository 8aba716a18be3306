/*
 * Reply wrapped twice (data.data) listing items with an int id, a name, a teacher_name, a price
 * kept as a string and a per-platform head image.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanTeacherXQ extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private int id;
            private String name;
            private String teacher_name;
            private String price;
            /**
             * Null when the reply omits it, so check it before reading its Android URL.
             */
            private ArdBean img_head_arr;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getTeacher_name() { return teacher_name; }
            public String getPrice() { return price; }
            public ArdBean getImg_head_arr() { return img_head_arr; }
        }
    }
}
