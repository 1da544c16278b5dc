package Y7;

import n8.h_2;

public interface I_2 {
   boolean e(h_2 data);

   boolean b(int code, String text);

   boolean d(String text);

   /**
    * Builds an I_2 from a request and the listener given with it.
    */
   interface a_2 {
      I_2 a(C_2 request, J_2 listener);
   }
}
