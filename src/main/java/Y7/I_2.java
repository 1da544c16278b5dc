/*
 * Boolean methods take bytes, text, or a code with text; a nested factory builds instances from a
 * Request and a WebSocketListener.
 */
package Y7;

import okhttp3.Request;
import okhttp3.WebSocketListener;
import okio.ByteString;

public interface I_2 {
   boolean e(ByteString data);

   boolean b(int code, String text);

   boolean d(String text);

   interface a_2 {
      I_2 a(Request request, WebSocketListener listener);
   }
}
