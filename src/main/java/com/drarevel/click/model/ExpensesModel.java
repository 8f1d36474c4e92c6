package com.drarevel.click.model;

/**
 * Holds a single key and value pair of strings; the fields are package-private and reachable from
 * the same package.
 */
public class ExpensesModel {
    String Key;
    String Value;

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
}
