package com.amap.api.services.help;

/**
 * Stand-in for AMap search's InputtipsQuery: the typed keyword and the city to look in.
 */
public class InputtipsQuery {
    private final String keyword;
    private final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }
}
