/*
 * Integer constants grouped for reference elsewhere in the app.
 */
package app.ids;

public abstract class ResourceIds {

    public static final int firstId = 2131362547;
    public static final int secondId = 2131363744;
    public static final int thirdId = 2131364295;

}
