package com.drarevel.click.model;

/**
 * Holds a notification's id, address and description as strings in package-private fields.
 */
public class Notification {
    String Address;
    String Description;
    String Id;
    public String getId() {
        return Id;
    }

    public void setId(String value) {
        Id = value;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        Address = value;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) {
        Description = value;
    }

}
