package com.drarevel.click.model;

/**
 * Holds a product's name, code, description, price and image URL, all as strings behind private
 * fields.
 */
public class Product {
    private String Description;

    /**
     * Text, not a number; parse it before doing any arithmetic.
     */
    private String Price;

    private String ImgUrl;

    private String Code;

    private String Name;

    public String getDescription ()
    {
        return Description;
    }

    public void setDescription (String value)
    {
        this.Description = value;
    }

    public String getPrice ()
    {
        return Price;
    }

    public void setPrice (String value)
    {
        this.Price = value;
    }

    public String getImgUrl ()
    {
        return ImgUrl;
    }

    public void setImgUrl (String value)
    {
        this.ImgUrl = value;
    }

    public String getCode ()
    {
        return Code;
    }

    public void setCode (String value)
    {
        this.Code = value;
    }

    public String getName ()
    {
        return Name;
    }

    public void setName (String value)
    {
        this.Name = value;
    }

    @Override
    public String toString() {
        return
                "ClassPojo [Description = " + Description + ", Price = " + Price + ", ImgUrl = " + ImgUrl + ", Code = " + Code + ", Name = " + Name + "]";
    }
}
