/*
 * Describes a serializable product whose price is a string; the constructor sets every field
 * except the description, which only setDescription writes.
 */
package app.model;

import java.io.Serializable;

public class Product implements Serializable {
    public String sku;
    public String brand;
    public String category;
    public String color;
    public String size;
    /**
     * Price stays a string, so getPrice returns exactly what was passed, with no numeric check.
     */
    public String price;
    public String description;

    public Product(String sku,String brand,String category,String color,String size, String price) {
        this.sku = sku;
        this.brand = brand;
        this.category = category;
        this.color = color;
        this.size = size;
        this.price = price;
    }



    public String getPrice() {
        return price;
    }




    public String getCategory() {
        return category;
    }

    public String getSize() {
        return size;
    }

    public void setDescription(String description) {
        this.description = description;
    }





}
