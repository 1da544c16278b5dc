package app.util;

import app.model.Contact;

import java.util.Comparator;

/**
 * Orders player points rows by points, lowest first.
 */
public class StringBComparator implements Comparator<Contact> {

    @Override
    public int compare(Contact first, Contact second) {
        return Double.compare(Double.parseDouble(first.getPhone()), Double.parseDouble(second.getPhone()));
    }
}
