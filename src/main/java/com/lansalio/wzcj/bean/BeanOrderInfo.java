/*
 * Order detail reply: the package name, a price kept as a string, an int status, and order_info
 * listing each course the order covers by course_id and name.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanOrderInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Null when the reply has no order_info, since nothing here sets a default list.
         */
        private List<OrderInfoBean> order_info;
        private String package_name;
        private String price;
        private int order_status;

        public List<OrderInfoBean> getOrder_info() { return order_info; }
        public String getPackage_name() { return package_name; }
        public String getPrice() { return price; }
        public int getOrder_status() { return order_status; }

        public static class OrderInfoBean {
            private int course_id;
            private String name;

            public int getCourse_id() { return course_id; }
            public String getName() { return name; }
        }
    }
}
