// Stand-in for Play services' safe-parcelable base class.
package parcels;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
