package com.drarevel.click.model;

/**
 * Holds one report row: amount, balances before and after, commission, notes, ids, time, type and
 * a cancel-invoice value. Every value is a String, including amounts and balances, so callers
 * parse them before comparing or adding. The fields are package-private.
 */
public class New_Report {
    String Amount;
    String NetAfter;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    /**
     * Declared among the methods rather than with the other fields; it behaves like any other
     * field.
     */
    String commission;
    String NetBefore;
    String Notes;
    String ResellerCreditId;
    String Time;
    String Type;
    /**
     * The field name is lowercase, unlike most others here, and getCancleInvoice and
     * setCancleInvoice follow that spelling.
     */
    String cancleInvoice;
    String InvoiceId;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String value) {
        Amount = value;
    }

    public String getNetAfter() {
        return NetAfter;
    }

    public void setNetAfter(String value) {
        NetAfter = value;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String value) {
        Time = value;
    }

    public String getNetBefore() {
        return NetBefore;
    }

    public void setNetBefore(String value) {
        NetBefore = value;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String value) {
        Notes = value;
    }

    public String getResellerCreditId() {
        return ResellerCreditId;
    }

    public void setResellerCreditId(String value) {
        ResellerCreditId = value;
    }

    public String getType() {
        return Type;
    }

    public void setType(String value) {
        Type = value;
    }

    public String getCancleInvoice() {
        return cancleInvoice;
    }

    public void setCancleInvoice(String cancleInvoice) {
        this.cancleInvoice = cancleInvoice;
    }

    public String getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(String value) {
        InvoiceId = value;
    }
}
