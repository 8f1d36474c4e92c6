/*
 * Plain holder for a bank's name and integer id, read and written only through its getters and
 * setters.
 */
package com.drarevel.click.model;

public class Bank {

    private String BankName;
    private int id;

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String value) {
        this.BankName = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
