package com.drarevel.click.model;

/**
 * Holds the result fields of a card operation, including serial, charge code, operation number and
 * id, count, cost, total and card type, along with a Response status and a Message. Every value is
 * a String, including counts and amounts, so callers must parse them before doing arithmetic. The
 * fields are package-private, so code in the same package can read or set them without going
 * through the accessors.
 */
public class CardCounter {
    String CardSerial;
    String ChargeCode;
    String OperationNumber;
    String Message;
    String Response;
    /**
     * Kept as text even though it holds a count; parse it with Integer.parseInt or similar before
     * use.
     */
    String NumberOfCount;
    String ServiceCost;
    /**
     * Stored as text; compare or add it only after parsing.
     */
    String TotalAmount;
    String TypeCard;
    String OperationID;

    public String getCardSerial() {
        return CardSerial;
    }

    public void setCardSerial(String value) {
        CardSerial = value;
    }

    public String getChargeCode() {
        return ChargeCode;
    }

    public void setChargeCode(String value) {
        ChargeCode = value;
    }

    public String getOperationNumber() {
        return OperationNumber;
    }

    public void setOperationNumber(String value) {
        OperationNumber = value;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        Message = value;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String value) {
        Response = value;
    }

    public String getNumberOfCount() {
        return NumberOfCount;
    }

    public void setNumberOfCount(String value) {
        NumberOfCount = value;
    }

    public String getServiceCost() {
        return ServiceCost;
    }

    public void setServiceCost(String value) {
        ServiceCost = value;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String value) {
        TotalAmount = value;
    }

    public String getTypeCard() {
        return TypeCard;
    }

    public void setTypeCard(String value) {
        TypeCard = value;
    }

    public String getOperationID() {
        return OperationID;
    }

    public void setOperationID(String value) {
        OperationID = value;
    }
}
