/*
 * Wraps an array of Data entries with response and message strings, and the getter returns the
 * array itself rather than a copy.
 */
package com.drarevel.click.model.Speed;

public class Speed {

    private Data[] Data;
    private String Response;
    private String Message;

    public Data[] getData() {
        return Data;
    }

    public void setData(Data[] data) {
        Data = data;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Message is left out, and the Data array prints as its type and hash code rather than its
     * entries.
     */
    @Override
    public String toString() {
        return "ClassPojo [Data = "+Data+", Response = "+Response+"]";
    }
}
