/*
 * Holds eight independent selected flags, one per side menu entry, each starting false. Each
 * setter changes only its own flag, so nothing here keeps a single entry selected; a caller that
 * wants one highlighted entry must clear the others itself.
 */
package com.dorsavia.funpass.model;

public class SideMenu {

    private boolean isHomeSelected;
    private boolean isEventSelected;
    private boolean isMyPassesSelected;
    private boolean isParkingSelected;
    private boolean isAdmissionSelected;
    private boolean isCouponsSelected;
    private boolean isMyAccountSelected;

    public boolean isHomeSelected() {
        return isHomeSelected;
    }

    public void setHomeSelected(boolean homeSelected) {
        isHomeSelected = homeSelected;
    }

    public boolean isEventSelected() {
        return isEventSelected;
    }

    public void setEventSelected(boolean eventSelected) {
        isEventSelected = eventSelected;
    }

    public boolean isMyPassesSelected() {
        return isMyPassesSelected;
    }

    public void setMyPassesSelected(boolean myPassesSelected) {
        isMyPassesSelected = myPassesSelected;
    }

    public boolean isParkingSelected() {
        return isParkingSelected;
    }

    public void setParkingSelected(boolean parkingSelected) {
        isParkingSelected = parkingSelected;
    }

    public boolean isAdmissionSelected() {
        return isAdmissionSelected;
    }

    public void setAdmissionSelected(boolean admissionSelected) {
        isAdmissionSelected = admissionSelected;
    }

    public boolean isCouponsSelected() {
        return isCouponsSelected;
    }

    public void setCouponsSelected(boolean couponsSelected) {
        isCouponsSelected = couponsSelected;
    }

    public boolean isMyAccountSelected() {
        return isMyAccountSelected;
    }

    public void setMyAccountSelected(boolean myAccountSelected) {
        isMyAccountSelected = myAccountSelected;
    }

    public boolean isAboutSelected() {
        return isAboutSelected;
    }

    /**
     * The parameter shadows the field of the same name, so "this." is needed; without it the
     * assignment would only write the parameter back to itself.
     */
    public void setAboutSelected(boolean isAboutSelected) {
        this.isAboutSelected = isAboutSelected;
    }

    /**
     * Declared after the methods that use it, which Java allows for instance fields; it starts
     * false like the other seven.
     */
    private boolean isAboutSelected;
}
