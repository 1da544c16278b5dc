/*
 * Holds three fixed int resource identifiers, assigned once in the static initializer.
 */
package app.resources;

public abstract class DimensionIds {
   public static final int dimenOne;
   public static final int dimenThree;
   public static final int dimenTwo;

   static {
      dimenOne = 2131165481;
      dimenTwo = 2131165482;
      dimenThree = 2131165483;
   }
}
