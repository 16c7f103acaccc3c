// Stand-in for the ads SDK's binder proxy (ad services are not rebuilt): a() gives the parcel for
// a call, b(code, parcel) sends it over the binder and recycles it.
package c.c.b.a.e.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class QZ {
    public final IBinder remote;
    public final String descriptor;

    public QZ(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel a() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void b(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
