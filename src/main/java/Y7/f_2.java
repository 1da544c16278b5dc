/*
 * A callback pair that receives the e_2 with either an IOException or a Response.
 */
package Y7;

import java.io.IOException;

import okhttp3.Response;

public interface f_2 {
   void b(e_2 call, IOException exception);

   void a(e_2 call, Response response);
}
