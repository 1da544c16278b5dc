/*
 * Takes a chain exposing its e_2, its Request and a Request-to-Response call, and returns a
 * Response.
 */
package Y7;

import okhttp3.Request;
import okhttp3.Response;

public interface x_2 {
   Response a(a_2 chain);

   interface a_2 {
      e_2 call();

      Response a(Request request);

      Request e();
   }
}
