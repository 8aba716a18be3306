/*
 * Reply to a subscribe or unsubscribe call; on success the live tab adds or removes alias_name as
 * a push alias.
 */
package com.lansalio.wzcj.bean;

public class BeanDyyes extends BaseBean {
    private String tip;
    private DataBean data;

    public String getTip() { return tip; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String alias_name;

        public String getAlias_name() { return alias_name; }
    }
}
