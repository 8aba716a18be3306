/*
 * Reply with nothing beyond the code and message inherited from BaseBean.
 */
package com.lansalio.wzcj.bean;

public class BeanSavered extends BaseBean {
}
