package app.key;

import F0.f_2;

import java.security.MessageDigest;

public final class EmptySignature implements f_2 {
   private static final EmptySignature b = new EmptySignature();

   private EmptySignature() {
   }

   public static EmptySignature c() {
      return b;
   }

   /**
    * This writes nothing, so the key adds no bytes to any digest; use the shared instance from
    * c().
    */
   public void b(MessageDigest digest) {
   }

   public String toString() {
      return "EmptySignature";
   }
}
