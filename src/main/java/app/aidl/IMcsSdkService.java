/*
 * Client side of a Binder interface with one call, g, that sends a Bundle to another process. The
 * Proxy wraps the remote IBinder and turns each g call into a transaction. The request parcel
 * holds the interface token, a presence flag and the bundle, and any exception the remote side
 * writes back is rethrown.
 */
package app.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMcsSdkService extends IInterface {

    public static abstract class Stub extends Binder implements IMcsSdkService {
        public static final int a = 0;

        public static class Proxy implements IMcsSdkService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void g(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                    // The 1 marks a present bundle ahead of its fields, so bundle must be
                    // non-null.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int unused = Stub.a;
                    }
                    // Rethrows an exception the remote side recorded in the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void g(Bundle bundle) throws RemoteException;
}
