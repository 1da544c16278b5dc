/*
 * A Glide Key wrapping one non-null object: the disk cache key comes from the bytes of the
 * object's toString, while equals and hashCode defer to the object itself.
 */
package app.key;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
   private final Object object;

   public ObjectKey(Object object) {
      this.object = Preconditions.checkNotNull(object);
   }

   public void updateDiskCacheKey(MessageDigest digest) {
      // Two wrapped objects that are equal but print differently give equal keys yet different
      // digests; for example, ObjectKey("a") feeds the encoded bytes of a.
      digest.update(this.object.toString().getBytes(Key.CHARSET));
   }

   public boolean equals(Object other) {
      boolean result;
      if (other instanceof ObjectKey) {
         ObjectKey otherKey = (ObjectKey)other;
         result = this.object.equals(otherKey.object);
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      return this.object.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ObjectKey{object=");
      builder.append(this.object);
      builder.append('}');
      return builder.toString();
   }
}
