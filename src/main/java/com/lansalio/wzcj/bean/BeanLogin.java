/*
 * Login reply holding the user's int id, name and phone, an access token and a separate refresh
 * token, plus an int show_welfare_popup. tip is an extra text beside the code and message.
 */
package com.lansalio.wzcj.bean;

public class BeanLogin extends BaseBean {
    private String tip;
    private DataBean data;

    public String getTip() { return tip; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int user_id;
        private String refresh_token;
        private String phone;
        private String token;
        private String name;
        private int show_welfare_popup;

        public int getUser_id() { return user_id; }
        public String getRefresh_token() { return refresh_token; }
        public String getPhone() { return phone; }
        public String getToken() { return token; }
        public String getName() { return name; }
        public int getShow_welfare_popup() { return show_welfare_popup; }
    }
}
