/*
 * Login reply like BeanLogin, with the user's id, name, phone, access token and refresh token, but
 * it adds an int is_login and a union_id and lacks show_welfare_popup.
 */
package com.lansalio.wzcj.bean;

public class BeanWxLogin extends BaseBean {
    private String tip;
    private DataBean data;

    public String getTip() { return tip; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int is_login;
        private String name;
        private String phone;
        private String token;
        private int user_id;
        private String refresh_token;
        private String union_id;

        public int getIs_login() { return is_login; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getToken() { return token; }
        public int getUser_id() { return user_id; }
        public String getRefresh_token() { return refresh_token; }
        public String getUnion_id() { return union_id; }
    }
}
