package app.util;

import app.model.Contact;

import java.util.Comparator;

/**
 * Orders player points rows by selected-by percentage, lowest first.
 */
public class StringDComparator implements Comparator<Contact> {

    @Override
    public int compare(Contact first, Contact second) {
        return Double.compare(Double.parseDouble(first.getCity()), Double.parseDouble(second.getCity()));
    }
}
