/*
 * Keeps one identity document record as an immutable value with JSON keys for Gson and a Parcel
 * form for passing between Android components. The constructor checks four arguments for null, and
 * copy builds an altered record from a source and a bit mask. equals, hashCode and toString all
 * walk the twelve fields in declaration order. writeToParcel emits them in the same order, with
 * birthDate written as a long between the gender name and address, so any reader has to consume
 * them in exactly that sequence.
 */
package app.vault;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dev.galletix.codebook.model.enu.SexEnum;

import kotlin.jvm.internal.Intrinsics;

import common.CodeHelpers;
import common.IndexedCreator;

public final class Identity implements Parcelable {

    @Expose(serialize = false)
    @SerializedName("id")
    private final long id;

    @SerializedName("name")
    private final String name;

    @SerializedName("idNumber")
    private final String idNumber;

    /**
     * equals compares this enum by reference, and writeToParcel sends its constant name.
     */
    @SerializedName("gender")
    private final SexEnum gender;

    /**
     * A plain long with no range check. equals compares it by value, hashCode folds it with
     * Long.hashCode, and copy bit 16 keeps the stored value.
     */
    @SerializedName("birthDate")
    private final long birthDate;

    @SerializedName("address")
    private final String address;

    @SerializedName("issuingAuthority")
    private final String issuingAuthority;

    @SerializedName("validPeriod")
    private final String validPeriod;

    @SerializedName("tagId")
    private final long tagId;


    @SerializedName("remark")
    private final String remark;

    @SerializedName("createdAt")
    private final long createdAt;

    @SerializedName("updatedAt")
    private final long updatedAt;

    public Identity(long id, String name, String idNumber, SexEnum gender,
                    long birthDate, String address, String issuingAuthority, String validPeriod,
                    long tagId, String remark, long createdAt, long updatedAt) {
        // name, idNumber, gender and address go through Intrinsics.checkNotNullParameter. Unlike the optional fields
        // of the other vault types, address is among them. issuingAuthority, validPeriod and
        // remark may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.name = name;
        this.idNumber = idNumber;
        this.gender = gender;
        this.birthDate = birthDate;
        this.address = address;
        this.issuingAuthority = issuingAuthority;
        this.validPeriod = validPeriod;
        this.tagId = tagId;
        this.remark = remark;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * A set mask bit keeps the source value and a clear bit takes the argument: 1 id, 2 name, 4
     * idNumber, 8 gender, 16 birthDate, 32 address, 64 issuingAuthority, 128 validPeriod, 256
     * tagId, 512 remark, 2048 updatedAt. createdAt always comes from identity, and id becomes 0
     * when bit 1 is clear. Example: to change only the address, pass mask 3039
     * (1+2+4+8+16+64+128+256+512+2048). address then comes from the argument and must be non-null,
     * or the constructor throws.
     */
    public static Identity copy(
            Identity identity,
            String name,
            String idNumber,
            SexEnum gender,
            long birthDate,
            String address,
            String issuingAuthority,
            String validPeriod,
            long tagId,
            String remark,
            long updatedAt,
            int mask) {
        return new Identity(((mask & 1) != 0 ? identity.id : (long)0),
                (mask & 2) != 0 ? identity.name : name,
                (mask & 4) != 0 ? identity.idNumber : idNumber,
                (mask & 8) != 0 ? identity.gender : gender,
                (mask & 16) != 0 ? identity.birthDate : birthDate,
                (mask & 32) != 0 ? identity.address : address,
                (mask & 64) != 0 ? identity.issuingAuthority : issuingAuthority,
                (mask & 128) != 0 ? identity.validPeriod : validPeriod,
                (mask & 256) != 0 ? identity.tagId : tagId,
                (mask & 512) != 0 ? identity.remark : remark,
                identity.createdAt,
                (mask & 2048) != 0 ? identity.updatedAt : updatedAt);
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public SexEnum getGender() {
        return gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public String getAddress() {
        return address;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public String getRemark() {
        return remark;
    }

    public long getTagId() {
        return tagId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Checks reference identity first, then type, then each field in declaration order, returning
     * false at the first difference. Enums and longs use ==, and strings use Intrinsics.areEqual,
     * which tolerates null.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Identity)) {
            return false;
        }
        Identity that = (Identity)other;
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idNumber, that.idNumber)) {
            return false;
        }
        if (this.gender != that.gender) {
            return false;
        }
        if (this.birthDate != that.birthDate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, that.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.issuingAuthority, that.issuingAuthority)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validPeriod, that.validPeriod)) {
            return false;
        }
        if (this.tagId != that.tagId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remark, that.remark)) {
            return false;
        }
        if (this.createdAt != that.createdAt) {
            return false;
        }
        return this.updatedAt == that.updatedAt;
    }

    @Override
    public int hashCode() {
        // Fields are folded in equals order. address goes through accumulateHash like the other
        // arguments passed to Intrinsics.checkNotNullParameter, while the nullable strings add 0 when null.
        // gender.hashCode is identity-based, so the hash differs between process runs.
        int h0 = Long.hashCode(this.id) * 31;
        int h1 = CodeHelpers.hash(this.name, h0, 31);
        int h2 = CodeHelpers.hash(this.idNumber, h1, 31);
        // gender needs no null test, since the constructor requires it.
        int h3 = (this.gender.hashCode() + h2) * 31;
        // Example: a birthDate of 1 adds Long.hashCode(1) = 1 to h3 before the multiply by 31.
        int h4 = (Long.hashCode(this.birthDate) + h3) * 31;
        int h5 = CodeHelpers.hash(this.address, h4, 31);
        String h6 = this.issuingAuthority;
        int h7 = (h5 + (h6 == null ? 0 : h6.hashCode())) * 31;
        String h8 = this.validPeriod;
        int h9 = (h7 + (h8 == null ? 0 : h8.hashCode())) * 31;
        int h10 = (Long.hashCode(this.tagId) + h9) * 31;
        String h11 = this.remark;
        int h12 = (h10 + (h11 == null ? 0 : h11.hashCode())) * 31;
        int h13 = (Long.hashCode(this.createdAt) + h12) * 31;
        // updatedAt is added last and not multiplied, so it ends the chain just as it ends equals.
        return Long.hashCode(this.updatedAt) + h13;
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order; null optional strings print as
        // null.
        return "Identity(id=" + this.id + ", name=" + this.name + ", idNumber=" + this.idNumber + ", gender=" + this.gender + ", birthDate=" + this.birthDate + ", address=" + this.address + ", issuingAuthority=" + this.issuingAuthority + ", validPeriod=" + this.validPeriod + ", tagId=" + this.tagId + ", remark=" + this.remark + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
    }

    /**
     * Writes twelve values: five longs (id, birthDate, tagId, createdAt, updatedAt) and seven
     * strings, including gender's name. issuingAuthority, validPeriod and remark may be written as
     * null. Changing this order needs the matching change on the reading side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.idNumber);
        // gender is never null here, as the constructor checks it, so name() always has a value to
        // write.
        parcel.writeString(this.gender.name());
        parcel.writeLong(this.birthDate);
        parcel.writeString(this.address);
        parcel.writeString(this.issuingAuthority);
        parcel.writeString(this.validPeriod);
        parcel.writeLong(this.tagId);
        parcel.writeString(this.remark);
        parcel.writeLong(this.createdAt);
        parcel.writeLong(this.updatedAt);
    }

    /**
     * Static Creator that Android's Parcelable mechanism looks up by the field name CREATOR to
     * rebuild Identity objects.
     */
    public static final Creator<Identity> CREATOR = new IndexedCreator(23);
}
