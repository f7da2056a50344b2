/*
 * Stores twenty-one independent String values, one per PROTOCOL_ field, each read and written
 * through a getter and setter built from the field name. No method reads more than its own field,
 * and nothing is validated or given a default. The fields are public, so the accessors and direct
 * field writes are interchangeable. An instance starts with every value null, and getters return
 * null for anything never set.
 */
package com.jalvivio.user.entity;

/**
 * Accessor names keep the upper-case field names after get and set. java.beans Introspector leaves
 * a name whose first two letters are capitals unchanged, so getPROTOCOL_CASH maps to the property
 * PROTOCOL_CASH, matching the field.
 */
public class ProtocolEntity {

    /**
     * Field order differs from the accessor order below, which is alphabetical, and has no effect
     * at run time. Adding a value needs the field plus its own getter and setter, since nothing
     * here generates them.
     */
    public String PROTOCOL_APPOINTMENT_CHARGES;
    public String PROTOCOL_BICYCLE_CARD;
    public String PROTOCOL_CASH;
    public String PROTOCOL_CHARGES;
    public String PROTOCOL_CLOSE_LOCK;
    public String PROTOCOL_DEPOSIT_CARD;
    public String PROTOCOL_DEPOSIT_DESCRIPTION;
    public String PROTOCOL_INTEGRAL;
    public String PROTOCOL_SCAN_CHARGES;
    public String PROTOCOL_PRIVACY_POLICY;
    public String PROTOCOL_RECHARGE_AGREEMENT;
    public String PROTOCOL_JOIN_US;
    /**
     * PROTOCOL_ABOUT_US and the five PROTOCOL_ABOUT_US_ fields after it share a prefix but are
     * separate values, so setting one leaves the others untouched.
     */
    public String PROTOCOL_ABOUT_US;
    public String PROTOCOL_ABOUT_US_PHONE;
    public String PROTOCOL_ABOUT_US_WEBSITE;
    /**
     * Spelled EMIAL, and the getter and setter use the same spelling. A reflection-based mapper
     * keyed on field names, such as Gson with its default naming, matches only a key spelled
     * exactly this way, so renaming the field changes which key fills it.
     */
    public String PROTOCOL_ABOUT_US_EMIAL;
    public String PROTOCOL_ABOUT_US_WX;
    public String PROTOCOL_ABOUT_US_SERVICEPHONE;
    public String PROTOCOL_VIOLATION_RULES;
    public String PROTOCOL_USER_GUIDE;
    public String PROTOCOL_USER_AGREEMENT;

    /**
     * Each getter returns its field as stored, with no fallback text, so an unset value comes back
     * null rather than empty.
     */
    public String getPROTOCOL_ABOUT_US() {
        return PROTOCOL_ABOUT_US;
    }

    public String getPROTOCOL_ABOUT_US_EMIAL() {
        return PROTOCOL_ABOUT_US_EMIAL;
    }

    public String getPROTOCOL_ABOUT_US_PHONE() {
        return PROTOCOL_ABOUT_US_PHONE;
    }

    public String getPROTOCOL_ABOUT_US_SERVICEPHONE() {
        return PROTOCOL_ABOUT_US_SERVICEPHONE;
    }

    public String getPROTOCOL_ABOUT_US_WEBSITE() {
        return PROTOCOL_ABOUT_US_WEBSITE;
    }

    public String getPROTOCOL_ABOUT_US_WX() {
        return PROTOCOL_ABOUT_US_WX;
    }

    public String getPROTOCOL_APPOINTMENT_CHARGES() {
        return PROTOCOL_APPOINTMENT_CHARGES;
    }

    public String getPROTOCOL_BICYCLE_CARD() {
        return PROTOCOL_BICYCLE_CARD;
    }

    public String getPROTOCOL_CASH() {
        return PROTOCOL_CASH;
    }

    public String getPROTOCOL_CHARGES() {
        return PROTOCOL_CHARGES;
    }

    public String getPROTOCOL_CLOSE_LOCK() {
        return PROTOCOL_CLOSE_LOCK;
    }

    public String getPROTOCOL_DEPOSIT_CARD() {
        return PROTOCOL_DEPOSIT_CARD;
    }

    public String getPROTOCOL_DEPOSIT_DESCRIPTION() {
        return PROTOCOL_DEPOSIT_DESCRIPTION;
    }

    public String getPROTOCOL_INTEGRAL() {
        return PROTOCOL_INTEGRAL;
    }

    public String getPROTOCOL_JOIN_US() {
        return PROTOCOL_JOIN_US;
    }

    public String getPROTOCOL_PRIVACY_POLICY() {
        return PROTOCOL_PRIVACY_POLICY;
    }

    public String getPROTOCOL_RECHARGE_AGREEMENT() {
        return PROTOCOL_RECHARGE_AGREEMENT;
    }

    public String getPROTOCOL_SCAN_CHARGES() {
        return PROTOCOL_SCAN_CHARGES;
    }

    public String getPROTOCOL_USER_AGREEMENT() {
        return PROTOCOL_USER_AGREEMENT;
    }

    public String getPROTOCOL_USER_GUIDE() {
        return PROTOCOL_USER_GUIDE;
    }

    public String getPROTOCOL_VIOLATION_RULES() {
        return PROTOCOL_VIOLATION_RULES;
    }

    /**
     * Each setter overwrites its field unconditionally, null included, and touches no other field.
     */
    public void setPROTOCOL_ABOUT_US(String PROTOCOL_ABOUT_US) {
        this.PROTOCOL_ABOUT_US = PROTOCOL_ABOUT_US;
    }

    public void setPROTOCOL_ABOUT_US_EMIAL(String PROTOCOL_ABOUT_US_EMIAL) {
        this.PROTOCOL_ABOUT_US_EMIAL = PROTOCOL_ABOUT_US_EMIAL;
    }

    public void setPROTOCOL_ABOUT_US_PHONE(String PROTOCOL_ABOUT_US_PHONE) {
        this.PROTOCOL_ABOUT_US_PHONE = PROTOCOL_ABOUT_US_PHONE;
    }

    public void setPROTOCOL_ABOUT_US_SERVICEPHONE(String PROTOCOL_ABOUT_US_SERVICEPHONE) {
        this.PROTOCOL_ABOUT_US_SERVICEPHONE = PROTOCOL_ABOUT_US_SERVICEPHONE;
    }

    public void setPROTOCOL_ABOUT_US_WEBSITE(String PROTOCOL_ABOUT_US_WEBSITE) {
        this.PROTOCOL_ABOUT_US_WEBSITE = PROTOCOL_ABOUT_US_WEBSITE;
    }

    public void setPROTOCOL_ABOUT_US_WX(String PROTOCOL_ABOUT_US_WX) {
        this.PROTOCOL_ABOUT_US_WX = PROTOCOL_ABOUT_US_WX;
    }

    public void setPROTOCOL_APPOINTMENT_CHARGES(String PROTOCOL_APPOINTMENT_CHARGES) {
        this.PROTOCOL_APPOINTMENT_CHARGES = PROTOCOL_APPOINTMENT_CHARGES;
    }

    public void setPROTOCOL_BICYCLE_CARD(String PROTOCOL_BICYCLE_CARD) {
        this.PROTOCOL_BICYCLE_CARD = PROTOCOL_BICYCLE_CARD;
    }

    public void setPROTOCOL_CASH(String PROTOCOL_CASH) {
        this.PROTOCOL_CASH = PROTOCOL_CASH;
    }

    public void setPROTOCOL_CHARGES(String PROTOCOL_CHARGES) {
        this.PROTOCOL_CHARGES = PROTOCOL_CHARGES;
    }

    public void setPROTOCOL_CLOSE_LOCK(String PROTOCOL_CLOSE_LOCK) {
        this.PROTOCOL_CLOSE_LOCK = PROTOCOL_CLOSE_LOCK;
    }

    public void setPROTOCOL_DEPOSIT_CARD(String PROTOCOL_DEPOSIT_CARD) {
        this.PROTOCOL_DEPOSIT_CARD = PROTOCOL_DEPOSIT_CARD;
    }

    public void setPROTOCOL_DEPOSIT_DESCRIPTION(String PROTOCOL_DEPOSIT_DESCRIPTION) {
        this.PROTOCOL_DEPOSIT_DESCRIPTION = PROTOCOL_DEPOSIT_DESCRIPTION;
    }

    public void setPROTOCOL_INTEGRAL(String PROTOCOL_INTEGRAL) {
        this.PROTOCOL_INTEGRAL = PROTOCOL_INTEGRAL;
    }

    public void setPROTOCOL_JOIN_US(String PROTOCOL_JOIN_US) {
        this.PROTOCOL_JOIN_US = PROTOCOL_JOIN_US;
    }

    public void setPROTOCOL_PRIVACY_POLICY(String PROTOCOL_PRIVACY_POLICY) {
        this.PROTOCOL_PRIVACY_POLICY = PROTOCOL_PRIVACY_POLICY;
    }

    public void setPROTOCOL_RECHARGE_AGREEMENT(String PROTOCOL_RECHARGE_AGREEMENT) {
        this.PROTOCOL_RECHARGE_AGREEMENT = PROTOCOL_RECHARGE_AGREEMENT;
    }

    public void setPROTOCOL_SCAN_CHARGES(String PROTOCOL_SCAN_CHARGES) {
        this.PROTOCOL_SCAN_CHARGES = PROTOCOL_SCAN_CHARGES;
    }

    public void setPROTOCOL_USER_AGREEMENT(String PROTOCOL_USER_AGREEMENT) {
        this.PROTOCOL_USER_AGREEMENT = PROTOCOL_USER_AGREEMENT;
    }

    public void setPROTOCOL_USER_GUIDE(String PROTOCOL_USER_GUIDE) {
        this.PROTOCOL_USER_GUIDE = PROTOCOL_USER_GUIDE;
    }

    public void setPROTOCOL_VIOLATION_RULES(String PROTOCOL_VIOLATION_RULES) {
        this.PROTOCOL_VIOLATION_RULES = PROTOCOL_VIOLATION_RULES;
    }
}
