/*
 * Reply listing entries, each with an int id, a name, a price kept as a string, and two int
 * fields, is_address and show_days; tip is extra text.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanTClist extends BaseBean {
    private String tip;
    private List<DataBean> data;

    public String getTip() { return tip; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String name;
        private int id;
        private String price;
        private int is_address;
        private int show_days;

        public String getName() { return name; }
        public int getId() { return id; }
        public String getPrice() { return price; }
        public int getIs_address() { return is_address; }
        public int getShow_days() { return show_days; }
    }
}
