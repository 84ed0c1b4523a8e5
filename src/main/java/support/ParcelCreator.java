/*
 * Rebuilds parcelled vault items. kind picks the type for both createFromParcel and newArray, and
 * any kind other than 24 or 25 is treated as Tag. Each read consumes the next value, so the
 * argument order of each constructor call must stay in step with the matching writeToParcel, field
 * by field.
 */
package support;

import android.os.Parcel;
import android.os.Parcelable;

import app.vault.OtpAccount;
import app.vault.SshKey;
import app.vault.Tag;

import dev.galletix.codebook.model.enu.OTPAlgorithmEnum;
import dev.galletix.codebook.model.enu.OTPTypeEnum;
import dev.galletix.codebook.model.enu.SshKeyTypeEnum;

/**
 * The CREATOR of OtpAccount (24), SshKey (25) and Tag (26): reads the fields in the order
 * writeToParcel wrote them; enums travel by constant name.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 24:
                // Java evaluates arguments left to right, which is what makes these nested reads
                // follow the parcel order. An enum name that matches no constant makes valueOf
                // throw IllegalArgumentException.
                return new OtpAccount(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                        OTPAlgorithmEnum.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong(),
                        OTPTypeEnum.valueOf(parcel.readString()), parcel.readInt());
            case 25:
                return new SshKey(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                        SshKeyTypeEnum.valueOf(parcel.readString()), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readLong());
            default:
                return new Tag(parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString(),
                        parcel.readLong(), parcel.readLong());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same kind mapping as createFromParcel, so the array types match the objects
        // created.
        switch (kind) {
            case 24:
                return new OtpAccount[size];
            case 25:
                return new SshKey[size];
            default:
                return new Tag[size];
        }
    }
}
