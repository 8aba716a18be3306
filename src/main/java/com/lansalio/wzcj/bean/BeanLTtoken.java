/*
 * Reply with a doubly wrapped data object; the live tab reads data.data.userType on success and
 * passes it along when it opens the live room.
 */
package com.lansalio.wzcj.bean;

public class BeanLTtoken extends BaseBean {
    private String tip;
    private DataBeanX data;

    public String getTip() { return tip; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            private String userType;

            public String getUserType() { return userType; }
        }
    }
}
