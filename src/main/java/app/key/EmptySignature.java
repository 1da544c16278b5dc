/*
 * A singleton Glide Key that adds no bytes to the disk cache digest, so it never changes a cache
 * key.
 */
package app.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
   private static final EmptySignature b = new EmptySignature();

   private EmptySignature() {
   }

   public static EmptySignature c() {
      return b;
   }

   public void updateDiskCacheKey(MessageDigest digest) {
   }

   public String toString() {
      return "EmptySignature";
   }
}
