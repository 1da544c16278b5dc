/*
 * A cloneable type exposing its Request, a Response, cancel and f_2 callback registration; the
 * nested factory creates one from a Request.
 */
package Y7;

import okhttp3.Request;
import okhttp3.Response;

public interface e_2 extends Cloneable {
   Response m();

   boolean u();

   Request e();

   void A(f_2 callback);

   void cancel();

   interface a_2 {
      e_2 b(Request request);
   }
}
