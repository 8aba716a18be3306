/*
 * Reply with a plain list of entries that carry only a name.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanKeList extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String name;

        public String getName() { return name; }
    }
}
