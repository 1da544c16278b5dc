/*
 * Holds one contact's age, rank, address and reach details as mutable fields with plain getters
 * and setters. Email, phone, country and city are also public, so code can write them directly
 * without the setters; age and rank read as 0 and the strings as null until set.
 */
package app.model;

public class Contact {

    private int age;
    private int rank;
    public String email;
    public String phone;
    private String pincode;
    private String state;

    public String getCountry() {
        return country;
    }

    /**
     * Declared after getCountry, which Java allows because field order does not affect method
     * access.
     */
    public String country;
    private String street;
    public String city;

    public int getAge() {
        return age;
    }

    public String getStreet() {
        return street;
    }

    public String getState() {
        return state;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPincode() {
        return pincode;
    }

    public String getCity() {
        return city;
    }

    public int getRank() {
        return rank;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
