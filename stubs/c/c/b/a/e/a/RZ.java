// Stand-in for the ads SDK's parcel helper (ad services are not rebuilt): writes an interface as
// its binder.
package c.c.b.a.e.a;

import android.os.IInterface;
import android.os.Parcel;

public class RZ {

    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
