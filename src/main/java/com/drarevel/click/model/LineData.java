package com.drarevel.click.model;

/**
 * Holds a line's number, id and company type, all as strings, behind private fields.
 */
public class LineData {
    private String Number;

    private String Id;

    private String CompanyType;

    public String getNumber() {
        return Number;
    }

    public void setNumber(String value) {
        this.Number = value;
    }

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public String getCompanyType() {
        return CompanyType;
    }

    public void setCompanyType(String value) {
        this.CompanyType = value;
    }

    @Override
    public String toString() {
        return
                "ClassPojo [Number = " + Number + ", Id = " + Id + ", CompanyType = " + CompanyType + "]";
    }
}
