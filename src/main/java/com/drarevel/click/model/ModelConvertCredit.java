package com.drarevel.click.model;

/**
 * The reply of a credit transfer: response status and message, as text.
 */
public class ModelConvertCredit {

    private String Response;

    private String Message;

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
}
