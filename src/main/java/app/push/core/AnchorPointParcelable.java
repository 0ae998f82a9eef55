/*
 * Carries an integer id and a point across a parcel. writeToParcel writes both as numbered fields
 * between a begin call and a finish call. The position returned by beginObject must be handed back
 * to finishObject after every field is written. Reading is left to the shared CREATOR.
 */
package app.push.core;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.AbstractParcelable;

public final class AnchorPointParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<AnchorPointParcelable> CREATOR = new ParcelCreatorFactory(7);
    public final int id;
    public final PointF point;

    public AnchorPointParcelable(int i, PointF pointF) {
        this.id = i;
        this.point = pointF;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObject(parcel, 20293);
        // The id is written as a raw int right after its field header.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.id);
        ParcelWriter.writeParcelable(parcel, 2, this.point, i);
        ParcelWriter.finishObject(parcel, headerStart);
    }
}
