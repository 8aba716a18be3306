/*
 * Reply whose data is a list of BeanQuestion.
 */
package com.lansalio.wzcj.bean;

import java.util.List;

public class BeanQuestionList extends BaseBean {
    private List<BeanQuestion> data;

    public List<BeanQuestion> getData() { return data; }
}
