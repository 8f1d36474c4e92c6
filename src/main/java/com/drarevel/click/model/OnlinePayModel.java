package com.drarevel.click.model;

/**
 * Holds a single key and value pair of strings behind private fields, read and written only
 * through the accessors.
 */
public class OnlinePayModel {

    private String Key;

    private String Value;

    public String getKey ()
    {
        return Key;
    }

    public void setKey (String value)
    {
        this.Key = value;
    }

    public String getValue ()
    {
        return Value;
    }

    public void setValue (String value)
    {
        this.Value = value;
    }

}
