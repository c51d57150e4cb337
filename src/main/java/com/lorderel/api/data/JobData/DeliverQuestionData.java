/*
 * Holds one question with its answer, numbered by no and typed by kind as ints, with the choice
 * items kept in a single string, questionItems.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class DeliverQuestionData extends ExtensionData implements Serializable {
    private String answer;
    /**
     * Reads 0 when unset, so 0 is also what an unset kind looks like.
     */
    private int kind;
    private int no;
    private String question;
    /**
     * One string, not a list; this class does no splitting into items.
     */
    private String questionItems;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionItems() {
        return questionItems;
    }

    public void setQuestionItems(String questionItems) {
        this.questionItems = questionItems;
    }
}
