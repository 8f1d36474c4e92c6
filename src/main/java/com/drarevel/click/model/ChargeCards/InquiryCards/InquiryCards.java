/*
 * Gathers the values of an inquiry: text fields such as response, message and balance payable,
 * four Double amounts, and one nested Obj with its own fields. Accessors store and return values
 * unchanged with no validation, and toString prints the nested Obj through Obj.toString.
 */
package com.drarevel.click.model.ChargeCards.InquiryCards;

public class InquiryCards {
    private String Response;
    /**
     * ServiceCost, Commission, AmountInServiceProvider and EndUserPay are boxed Double, so they
     * stay null until set, and unboxing an unset one into a double throws NullPointerException.
     */
    private Double ServiceCost;
    private String Message;
    /**
     * WillBeDeducted, InvoiceIsPending and BalancePayable are text rather than boolean or number,
     * so any check on them has to compare strings.
     */
    private String WillBeDeducted;
    /**
     * The field and its type share the name Obj; in the setter, Obj = obj assigns this field
     * because a variable name takes precedence over a type name in an expression.
     */
    private Obj Obj;
    private String InvoiceIsPending;
    private Double Commission;
    private Double AmountInServiceProvider;
    private String LasttCredit;
    private String NewServiceId;
    private String BalancePayable;
    private Double EndUserPay;

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public Double getServiceCost() {
        return ServiceCost;
    }

    public void setServiceCost(Double serviceCost) {
        ServiceCost = serviceCost;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getWillBeDeducted() {
        return WillBeDeducted;
    }

    public void setWillBeDeducted(String willBeDeducted) {
        WillBeDeducted = willBeDeducted;
    }

    public Obj getObj() {
        return Obj;
    }

    public void setObj(Obj obj) {
        Obj = obj;
    }

    public String getInvoiceIsPending() {
        return InvoiceIsPending;
    }

    public void setInvoiceIsPending(String invoiceIsPending) {
        InvoiceIsPending = invoiceIsPending;
    }

    public Double getCommission() {
        return Commission;
    }

    public void setCommission(Double commission) {
        Commission = commission;
    }

    public Double getAmountInServiceProvider() {
        return AmountInServiceProvider;
    }

    public void setAmountInServiceProvider(Double amountInServiceProvider) {
        AmountInServiceProvider = amountInServiceProvider;
    }

    public String getLasttCredit() {
        return LasttCredit;
    }

    public void setLasttCredit(String lasttCredit) {
        LasttCredit = lasttCredit;
    }

    public String getNewServiceId() {
        return NewServiceId;
    }

    public void setNewServiceId(String newServiceId) {
        NewServiceId = newServiceId;
    }

    public String getBalancePayable() {
        return BalancePayable;
    }

    public void setBalancePayable(String balancePayable) {
        BalancePayable = balancePayable;
    }

    public Double getEndUserPay() {
        return EndUserPay;
    }

    public void setEndUserPay(Double endUserPay) {
        EndUserPay = endUserPay;
    }

    /**
     * Doubles print in Java's default form, so 12.5 prints as 12.5 and ten million as 1.0E7, and a
     * null Obj prints as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [Response = "+Response+", ServiceCost = "+ServiceCost+", Message = "+Message+", WillBeDeducted = "+WillBeDeducted+", Obj = "+Obj+", InvoiceIsPending = "+InvoiceIsPending+", Commission = "+Commission+", AmountInServiceProvider = "+AmountInServiceProvider+", LasttCredit = "+LasttCredit+", NewServiceId = "+NewServiceId+", BalancePayable = "+BalancePayable+", EndUserPay = "+EndUserPay+"]";
    }
}
