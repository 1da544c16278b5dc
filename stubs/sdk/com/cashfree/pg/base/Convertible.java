// Stand-in for the Cashfree SDK's Convertible (Cashfree is not on Maven Central): a value that turns itself into JSON or a map.
package com.cashfree.pg.base;

import java.util.Map;

public interface Convertible {

    Object toJSON();

    Map toMap();
}
