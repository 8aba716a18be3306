/*
 * Reply whose data holds a single result string, score_res.
 */
package com.lansalio.wzcj.bean;

public class BeanCepingResult extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String score_res;

        public String getScore_res() { return score_res; }
    }
}
