/*
 * Holds one view id constant, assigned in a static initializer.
 */
package app.res;

public abstract class ResourceIds {

   public static final int viewId;

   // region - Initializer

   static {
      viewId = 2131364288;
   }

   // endregion
}
