/*
 * Holds thirteen independent String values, each with a getter that returns it and a setter that
 * overwrites it, and no other logic. Every value starts null, and the fields are public, so direct
 * writes act the same as the setters.
 */
package com.jalvivio.user.entity;

public class ThemeEntity {

    public String applyForP;
    public String car;
    public String customerService;
    public String customerSupportCenter;
    public String guidance;
    public String howToReturnVehicle;
    public String itinerary;
    public String message;
    public String myTrips;
    /**
     * Accessed through getP and setP; like every field here, it is a plain String with no checks.
     */
    public String p;
    public String pricingRules;
    public String settings;

    /**
     * Getters return the field unchanged, so an unset value is null rather than empty text.
     */
    public String getApplyForP() {
        return applyForP;
    }

    public String getCar() {
        return car;
    }

    public String getCustomerService() {
        return customerService;
    }

    public String getCustomerSupportCenter() {
        return customerSupportCenter;
    }

    public String getGuidance() {
        return guidance;
    }

    public String getHowToReturnVehicle() {
        return howToReturnVehicle;
    }

    public String getItinerary() {
        return itinerary;
    }

    public String getMessage() {
        return message;
    }

    public String getMyTrips() {
        return myTrips;
    }

    public String getP() {
        return p;
    }

    public String getPricingRules() {
        return pricingRules;
    }

    public String getSettings() {
        return settings;
    }

    public void setApplyForP(String applyForP) {
        this.applyForP = applyForP;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public void setCustomerSupportCenter(String customerSupportCenter) {
        this.customerSupportCenter = customerSupportCenter;
    }

    public void setGuidance(String guidance) {
        this.guidance = guidance;
    }

    public void setHowToReturnVehicle(String howToReturnVehicle) {
        this.howToReturnVehicle = howToReturnVehicle;
    }

    public void setItinerary(String itinerary) {
        this.itinerary = itinerary;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMyTrips(String myTrips) {
        this.myTrips = myTrips;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setPricingRules(String pricingRules) {
        this.pricingRules = pricingRules;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    /**
     * The faultReporting accessors sit after the others and its field is declared last, but it
     * behaves like the rest; position in the class changes nothing at run time.
     */
    public String getFaultReporting() {
        return faultReporting;
    }

    public void setFaultReporting(String faultReporting) {
        this.faultReporting = faultReporting;
    }

    /**
     * Declared after the methods that use it, which Java allows for instance fields. It starts
     * null like the other twelve.
     */
    public String faultReporting;
}
