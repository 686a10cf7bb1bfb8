package com.dorsavia.funpass.model;

/**
 * The pass and sale option chosen for the next payment, shared from the pass detail and price
 * screens to the payment screen. Not a service model.
 */
public class TicketToPurchase {

    /**
     * One instance for the whole process, created on first use and never reset. The last choice's
     * values stay until they are overwritten.
     */
    private static TicketToPurchase instance;

    private String passId;
    private String noOfTicket;
    private String amount;

    private TicketToPurchase() {
    }

    /**
     * Synchronized so that two threads calling it first cannot create two instances.
     */
    public static synchronized TicketToPurchase getInstance() {
        if (instance == null) {
            instance = new TicketToPurchase();
        }
        return instance;
    }

    public String getPassId() {
        return passId;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public String getNoOfTicket() {
        return noOfTicket;
    }

    public void setNoOfTicket(String noOfTicket) {
        this.noOfTicket = noOfTicket;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
