/*
 * Holds first, middle and last name as public fields with matching getters and setters; a direct
 * field write and a setter call have the same effect, and unset names read as null.
 */
package app.model;

public class Person {
    public String firstName;
    public String middleName;
    public String lastName;

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
