/*
 * Quiz question with its answer options; it and its nested type are Serializable, so they can be
 * put into an Intent or Bundle. answers and each answer's isselect have setters, so a screen can
 * record choices on the objects it holds, and each answer carries an int point.
 */
package com.lansalio.wzcj.bean;

import java.io.Serializable;
import java.util.List;

public class BeanQuestion implements Serializable {
    private String id;
    private String title;
    private List<AnswersBean> answers;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public List<AnswersBean> getAnswers() { return answers; }
    public void setAnswers(List<AnswersBean> answers) { this.answers = answers; }

    public static class AnswersBean implements Serializable {
        private String content;
        private int point;
        private int isselect;

        public String getContent() { return content; }
        public int getPoint() { return point; }
        public int getIsselect() { return isselect; }
        public void setIsselect(int isselect) { this.isselect = isselect; }
    }
}
