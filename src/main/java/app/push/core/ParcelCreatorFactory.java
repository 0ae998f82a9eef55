/*
 * Reads an AnchorPointParcelable in the header-and-size layout ParcelWriter produces. The object's
 * header gives where it ends, and each field's header gives its id and length.
 */
package app.push.core;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Merged Parcelable creators. Kind 7 reads an AnchorPointParcelable as ParcelWriter wrote it,
 * skipping fields it does not know.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator<AnchorPointParcelable> {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    private static int size(Parcel parcel, int header) {
        // A top half of 0xffff means the size follows as its own int; otherwise the top half is
        // the size, so header 0x00080001 is field 1 with 8 bytes.
        return (header & 0xffff0000) == 0xffff0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public final AnchorPointParcelable createFromParcel(Parcel parcel) {
        int end = size(parcel, parcel.readInt()) + parcel.dataPosition();
        int id = 0;
        PointF point = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldEnd = size(parcel, header) + parcel.dataPosition();
            if ((header & 0xffff) == 1) {
                id = parcel.readInt();
            } else if ((header & 0xffff) == 2) {
                point = PointF.CREATOR.createFromParcel(parcel);
            }
            // Jumping to the field's end skips unknown ids and any bytes a reader left unread; an
            // absent id stays 0 and an absent point stays null.
            parcel.setDataPosition(fieldEnd);
        }
        return new AnchorPointParcelable(id, point);
    }

    @Override
    public final AnchorPointParcelable[] newArray(int size) {
        return new AnchorPointParcelable[size];
    }
}
