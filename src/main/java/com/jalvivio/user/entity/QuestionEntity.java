/*
 * A plain data holder: public fields that anything may write, and getters that return them
 * unchanged with no checks.
 */
package com.jalvivio.user.entity;

/**
 * A frequent question of the customer-service page.
 */
public class QuestionEntity {

    public String title;

    /** The answer, shown when the question is tapped. */
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
