/*
 * Base for Binder client proxies: P opens a request Parcel stamped with a fixed interface
 * descriptor, the caller writes arguments into it, and Q sends it as transaction 1 and returns the
 * reply for the caller to read.
 */
package Z2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class a_2 implements IInterface {
   private final IBinder d;
   private final String e;

   protected a_2(IBinder binder) {
      this.d = binder;
      this.e = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
   }

   public final IBinder asBinder() {
      return this.d;
   }

   protected final Parcel P() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.e);
      return parcel;
   }

   protected final Parcel Q(Parcel request) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.d.transact(1, request, reply, 0);
         reply.readException();
      } catch (RuntimeException ex) {
         reply.recycle();
         throw ex;
      } finally {
         // The request is recycled on every path, so a caller must not touch it after passing it
         // to Q.
         request.recycle();
      }

      return reply;
   }
}
