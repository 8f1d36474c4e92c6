/*
 * Holds a response made of the same kind of text fields as CardCollection, plus a list of
 * CardCollection entries and counts of successful and unsuccessful operations. Accessors hand over
 * references without copying, and toString builds one line that nests the text of each entry.
 */
package com.drarevel.click.model.ChargeCards;

import java.util.ArrayList;

public class PayCards {
    /**
     * These fields have no access modifier, so code in this package can read and write them
     * directly without going through the setters.
     */
    String Response;
    String ChargeCode;
    String CardSerial;
    String InvoiceId;
    String Message;
    String OperationNumber;
    /**
     * The field's name equals its element type; inside the generic brackets the name is read as
     * the type, while in expressions such as the setter's assignment it means this field.
     */
    ArrayList<CardCollection> CardCollection;
    /**
     * Both operation counts are Strings, so a total such as 3 successful plus 1 unsuccessful needs
     * Integer.parseInt on each before adding them to get 4.
     */
    String NumberOfUnSuccessfulOperations;
    String NumberOfSuccessfulOperations;

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public String getChargeCode() {
        return ChargeCode;
    }

    public void setChargeCode(String chargeCode) {
        ChargeCode = chargeCode;
    }

    public String getCardSerial() {
        return CardSerial;
    }

    public void setCardSerial(String cardSerial) {
        CardSerial = cardSerial;
    }

    public String getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getOperationNumber() {
        return OperationNumber;
    }

    public void setOperationNumber(String operationNumber) {
        OperationNumber = operationNumber;
    }

    public ArrayList<CardCollection> getCardCollection() {
        return CardCollection;
    }

    public void setCardCollection(ArrayList<CardCollection> cardCollection) {
        CardCollection = cardCollection;
    }

    public String getNumberOfUnSuccessfulOperations() {
        return NumberOfUnSuccessfulOperations;
    }

    public void setNumberOfUnSuccessfulOperations(String numberOfUnSuccessfulOperations) {
        NumberOfUnSuccessfulOperations = numberOfUnSuccessfulOperations;
    }

    public String getNumberOfSuccessfulOperations() {
        return NumberOfSuccessfulOperations;
    }

    public void setNumberOfSuccessfulOperations(String numberOfSuccessfulOperations) {
        NumberOfSuccessfulOperations = numberOfSuccessfulOperations;
    }

    /**
     * String fields are wrapped in single quotes but the list is not; ArrayList.toString renders
     * it as [ClassPojo [...], ClassPojo [...]], an empty list as [] and a null list as null.
     */
    @Override
    public String toString() {
        return "PayCards{" +
                "Response='" + Response + '\'' +
                ", ChargeCode='" + ChargeCode + '\'' +
                ", CardSerial='" + CardSerial + '\'' +
                ", InvoiceId='" + InvoiceId + '\'' +
                ", Message='" + Message + '\'' +
                ", OperationNumber='" + OperationNumber + '\'' +
                ", CardCollection=" + CardCollection +
                ", NumberOfUnSuccessfulOperations='" + NumberOfUnSuccessfulOperations + '\'' +
                ", NumberOfSuccessfulOperations='" + NumberOfSuccessfulOperations + '\'' +
                '}';
    }
}
