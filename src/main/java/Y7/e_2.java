package Y7;

/**
 * Cloneable only marks the type; an implementation must override clone to copy a call.
 */
public interface e_2 extends Cloneable {
   E_2 m();

   boolean u();

   C_2 e();

   void A(f_2 callback);

   void cancel();

   interface a_2 {
      e_2 b(C_2 request);
   }
}
