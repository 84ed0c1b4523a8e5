/*
 * Rebuilds vault entries from a Parcel and picks the entry type from the kind number given at
 * construction. createFromParcel reads values by position, so each case must match the write order
 * of its class exactly. newArray returns a typed array for the same kind, as the
 * Parcelable.Creator contract requires.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import app.vault.BankCard;
import app.vault.Identity;
import app.vault.PasswordEntry;

import dev.galletix.codebook.model.enu.CardTypeEnum;
import dev.galletix.codebook.model.enu.SexEnum;

/**
 * The CREATOR of PasswordEntry (21), BankCard (22) and Identity (23): reads the fields in the
 * order writeToParcel wrote them; enums travel by constant name.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any kind other than 21 or 22 falls through to the Identity branch, so 23 is not checked
        // explicitly.
        switch (kind) {
            case 21:
                return new PasswordEntry(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong(),
                        parcel.readLong());
            case 22:
                // The card type travels as its constant name; valueOf throws
                // IllegalArgumentException for an unknown name and NullPointerException for a null
                // string.
                return new BankCard(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                        CardTypeEnum.valueOf(parcel.readString()), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readLong());
            default:
                // Arguments are evaluated left to right, so the order here is the parcel order: a
                // long, two strings, the sex name, a long, three strings, and so on.
                return new Identity(parcel.readLong(), parcel.readString(), parcel.readString(),
                        SexEnum.valueOf(parcel.readString()), parcel.readLong(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readLong());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 21:
                return new PasswordEntry[size];
            case 22:
                return new BankCard[size];
            default:
                return new Identity[size];
        }
    }
}
