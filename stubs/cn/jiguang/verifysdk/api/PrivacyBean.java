package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's PrivacyBean: a policy named on the login page, with its address.
 */
public class PrivacyBean {

    final String name;

    /**
     * url and separator are dropped; JVerification links each name to its url.
     */
    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
    }
}
