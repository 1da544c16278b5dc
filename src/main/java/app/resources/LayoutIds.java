/*
 * Holds one fixed int layout identifier, set in a static initializer.
 */
package app.resources;

public abstract class LayoutIds {
   public static final int layoutId;

   static {
      layoutId = 2130969834;
   }
}
