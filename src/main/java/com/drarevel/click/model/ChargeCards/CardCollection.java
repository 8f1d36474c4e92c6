/*
 * Holds seven text values (response, charge code, count, message, card serial, operation number
 * and invoice id), each with a getter and setter that store any value, null included, without
 * checks. PayCards keeps a list of these and prints each one through the toString below.
 */
package com.drarevel.click.model.ChargeCards;

public class CardCollection {
    /**
     * Every field is a String, so NumberOfCount is kept as text and callers must parse it before
     * doing arithmetic.
     */
    private String Response;
    private String ChargeCode;
    private String NumberOfCount;
    private String Message;
    private String CardSerial;
    private String OperationNumber;
    private String InvoiceId;


    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public String getChargeCode() {
        return ChargeCode;
    }

    public void setChargeCode(String ChargeCode) {
        this.ChargeCode = ChargeCode;
    }

    public String getNumberOfCount() {
        return NumberOfCount;
    }

    public void setNumberOfCount(String NumberOfCount) {
        this.NumberOfCount = NumberOfCount;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getCardSerial() {
        return CardSerial;
    }

    public void setCardSerial(String CardSerial) {
        this.CardSerial = CardSerial;
    }

    public String getOperationNumber() {
        return OperationNumber;
    }

    public void setOperationNumber(String OperationNumber) {
        this.OperationNumber = OperationNumber;
    }

    public String getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(String InvoiceId) {
        this.InvoiceId = InvoiceId;
    }

    /**
     * Concatenation turns an unset field into the text null, so a fresh instance prints ClassPojo
     * [Response = null, ChargeCode = null, ...].
     */
    @Override
    public String toString() {
        return "ClassPojo [Response = " + Response + ", ChargeCode = " + ChargeCode + ", NumberOfCount = " + NumberOfCount + ", Message = " + Message + ", CardSerial = " + CardSerial + ", OperationNumber = " + OperationNumber + ", InvoiceId = " + InvoiceId + "]";
    }
}
