/*
 * Describes one service package with notes, a name, a price and an id, all as text with plain
 * accessors; Speed holds an array of these.
 */
package com.drarevel.click.model.Speed;

public class Data {
    private String Notes;
    private String ServicePackageName;
    /**
     * Price is a String, so ordering packages by it compares characters, and "100" sorts before
     * "20".
     */
    private String Price;
    private String Id;

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getServicePackageName() {
        return ServicePackageName;
    }

    public void setServicePackageName(String servicePackageName) {
        ServicePackageName = servicePackageName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
