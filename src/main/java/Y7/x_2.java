package Y7;

public interface x_2 {
   E_2 a(a_2 chain);

   /**
    * The chain handed to a exposes the call, the request from e, and a for passing a request on.
    */
   interface a_2 {
      e_2 call();

      E_2 a(C_2 request);

      C_2 e();
   }
}
