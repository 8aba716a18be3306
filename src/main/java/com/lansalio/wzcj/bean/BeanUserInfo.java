/*
 * Reply with the user's profile: an int id, name, username, phone and a head image URL. All fields
 * but id are strings, and a missing id reads as 0.
 */
package com.lansalio.wzcj.bean;

public class BeanUserInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String head_url;
        private String username;
        private String phone;
        private int id;
        private String name;

        public String getHead_url() { return head_url; }
        public String getUsername() { return username; }
        public String getPhone() { return phone; }
        public int getId() { return id; }
        public String getName() { return name; }
    }
}
