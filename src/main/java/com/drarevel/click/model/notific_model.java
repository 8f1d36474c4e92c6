/*
 * Holds one notification's title and date as plain text, read and written through bean accessors.
 */
package com.drarevel.click.model;

public class notific_model {
    String title;
    String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String value) {
        date = value;
    }
}
