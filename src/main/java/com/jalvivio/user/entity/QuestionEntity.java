package com.jalvivio.user.entity;

/**
 * A frequent question of the customer-service page.
 */
public class QuestionEntity {

    public String title;

    public String getTitle() {
        return title;
    }
}
