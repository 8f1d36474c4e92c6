package com.drarevel.click.model;

/**
 * Holds the outcome of a bill payment: a Response status, a Message and the InvoiceId, all as
 * strings.
 */
public class PayBill {

    private String Response;

    private String Message;

    private String InvoiceId;

    public String getResponse() {
        return Response;
    }

    public void setResponse(String value) {
        this.Response = value;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        this.Message = value;
    }

    public String getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(String value) {
        this.InvoiceId = value;
    }


    @Override
    public String toString() {
        return "** PayBill{" +
                "Response='" + Response + '\'' +
                ", Message='" + Message + '\'' +
                ", InvoiceId='" + InvoiceId + '\'' +
                '}';
    }
}
