package com.drarevel.click.model;

/**
 * Holds an offer's title, image and details as strings; Image holds text, not pixel data.
 */
public class OffersModel {

    String Title;
    String Image;
    String Details;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        Title = value;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String value) {
        Image = value;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String value) {
        Details = value;
    }
}
