/*
 * Keeps a name, street, city and ZIP code fixed at construction; only the street and ZIP code can
 * be read back.
 */
package app.model;

public class Address2 {
    private String name;
    private String street;
    private String city;
    private String zipCode;

    public Address2(String name, String street, String city, String zipCode) {
        this.name = name;
        this.street = street;
        this.city = city;
        this.zipCode = zipCode;
    }

    public String getStreet() {
        return street;
    }

    public String getZipCode() {
        return zipCode;
    }

}
