package com.drarevel.click.model;

/**
 * One university of the list: Key and Value as the service sends them, SFID its service ID.
 */
public class UniversityModel {
    String Key;
    String Value;
    String SFID;

    public String getKey() {
        return Key;
    }

    public void setKey(String value) {
        Key = value;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getSFID() {
        return SFID;
    }

    public void setSFID(String value) {
        SFID = value;
    }
}
