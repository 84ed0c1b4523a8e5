/*
 * Holds one bank card record as an immutable value that Gson maps to JSON keys and Android passes
 * between components as a Parcel. The constructor rejects null for four required fields. copy
 * builds a changed card by choosing, per mask bit, between the source card's field and an
 * argument. equals, hashCode and toString each cover all twelve fields in declaration order, and
 * writeToParcel writes them in that order too, so whatever reads the parcel must follow it.
 */
package app.vault;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dev.galletix.codebook.model.enu.CardTypeEnum;

import kotlin.jvm.internal.Intrinsics;

import common.CodeHelpers;
import common.IndexedCreator;

public final class BankCard implements Parcelable {

    @Expose(serialize = false)
    @SerializedName("id")
    private final long id;

    @SerializedName("bankName")
    private final String bankName;

    @SerializedName("cardNumber")
    private final String cardNumber;

    @SerializedName("cardholderName")
    private final String cardholderName;

    /**
     * writeToParcel stores this enum by its constant name, so renaming a constant changes what the
     * reading side has to map back.
     */
    @SerializedName("cardType")
    private final CardTypeEnum cardType;

    @SerializedName("expiryDate")
    private final String expiryDate;

    @SerializedName("cvv")
    private final String cvv;

    @SerializedName("phoneNumber")
    private final String phoneNumber;

    @SerializedName("tagId")
    private final long tagId;

    @SerializedName("remark")
    private final String remark;

    /**
     * copy always carries createdAt over from the source card, whatever the mask, so only a direct
     * constructor call sets a different value.
     */
    @SerializedName("createdAt")
    private final long createdAt;

    @SerializedName("updatedAt")
    private final long updatedAt;

    public BankCard(long id, String bankName, String cardNumber, String cardholderName,
                    CardTypeEnum cardType, String expiryDate, String cvv, String phoneNumber,
                    long tagId, String remark, long createdAt, long updatedAt) {
        // bankName, cardNumber, cardholderName and cardType go through Intrinsics.checkNotNullParameter before
        // assignment. expiryDate, cvv, phoneNumber and remark may be null.
        Intrinsics.checkNotNullParameter(bankName, "bankName");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(cardholderName, "cardholderName");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        this.id = id;
        this.bankName = bankName;
        this.cardNumber = cardNumber;
        this.cardholderName = cardholderName;
        this.cardType = cardType;
        this.expiryDate = expiryDate;
        this.cvv = cvv;
        this.phoneNumber = phoneNumber;
        this.tagId = tagId;
        this.remark = remark;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Each set mask bit keeps the source card's value for one field and each clear bit takes the
     * argument: 1 id, 2 bankName, 4 cardNumber, 8 cardholderName, 16 cardType, 32 expiryDate, 64
     * cvv, 128 phoneNumber, 256 tagId, 512 remark, 2048 updatedAt. With bit 1 clear the id is 0,
     * since there is no id argument. Example: mask 2079 (1+2+4+8+16+2048) keeps id, bankName,
     * cardNumber, cardholderName, cardType and updatedAt, and takes the other five fields from the
     * arguments. A null required value that reaches the constructor still throws.
     */
    public static BankCard copy(
            BankCard card,
            String bankName,
            String cardNumber,
            String cardholderName,
            CardTypeEnum cardType,
            String expiryDate,
            String cvv,
            String phoneNumber,
            long tagId,
            String remark,
            long updatedAt,
            int mask) {
        return new BankCard(((mask & 1) != 0 ? card.id : (long)0),
                (mask & 2) != 0 ? card.bankName : bankName,
                (mask & 4) != 0 ? card.cardNumber : cardNumber,
                (mask & 8) != 0 ? card.cardholderName : cardholderName,
                (mask & 16) != 0 ? card.cardType : cardType,
                (mask & 32) != 0 ? card.expiryDate : expiryDate,
                (mask & 64) != 0 ? card.cvv : cvv,
                (mask & 128) != 0 ? card.phoneNumber : phoneNumber,
                (mask & 256) != 0 ? card.tagId : tagId,
                (mask & 512) != 0 ? card.remark : remark,
                card.createdAt,
                (mask & 2048) != 0 ? card.updatedAt : updatedAt);
    }

    public long getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public CardTypeEnum getCardType() {
        return cardType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpiryDate() {
        return expiryDate;
    }


    public String getPhoneNumber() {
        return phoneNumber;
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
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Compares the longs and cardType with ==, and the strings through Intrinsics.areEqual, which
     * counts two nulls as equal. Cards that differ only in updatedAt are therefore unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BankCard)) {
            return false;
        }
        BankCard that = (BankCard)other;
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankName, that.bankName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardNumber, that.cardNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardholderName, that.cardholderName)) {
            return false;
        }
        if (this.cardType != that.cardType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiryDate, that.expiryDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cvv, that.cvv)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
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

    /**
     * Folds the fields in equals order as h = (h + fieldHash) * 31. Longs use Long.hashCode(x) =
     * (int)(x ^ (x >>> 32)), a null optional string adds 0, and int overflow simply wraps.
     * Example: id = 1 gives h0 = 31 before bankName is mixed in. updatedAt is added last without a
     * further multiply.
     */
    @Override
    public int hashCode() {
        int h0 = Long.hashCode(this.id) * 31;
        int h1 = CodeHelpers.hash(this.bankName, h0, 31);
        int h2 = CodeHelpers.hash(this.cardNumber, h1, 31);
        int h3 = CodeHelpers.hash(this.cardholderName, h2, 31);
        // No null guard here because the constructor already rejected a null cardType.
        int h4 = (this.cardType.hashCode() + h3) * 31;
        String h5 = this.expiryDate;
        int h6 = (h4 + (h5 == null ? 0 : h5.hashCode())) * 31;
        String h8 = this.cvv;
        int h9 = (h6 + (h8 == null ? 0 : h8.hashCode())) * 31;
        String h11 = this.phoneNumber;
        int h12 = (h9 + (h11 == null ? 0 : h11.hashCode())) * 31;
        int h13 = (Long.hashCode(this.tagId) + h12) * 31;
        String h14 = this.remark;
        int h15 = (h13 + (h14 == null ? 0 : h14.hashCode())) * 31;
        int h16 = (Long.hashCode(this.createdAt) + h15) * 31;
        return Long.hashCode(this.updatedAt) + h16;
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order, cardNumber and cvv included as
        // stored.
        return "BankCard(id=" + this.id + ", bankName=" + this.bankName + ", cardNumber=" + this.cardNumber + ", cardholderName=" + this.cardholderName + ", cardType=" + this.cardType + ", expiryDate=" + this.expiryDate + ", cvv=" + this.cvv + ", phoneNumber=" + this.phoneNumber + ", tagId=" + this.tagId + ", remark=" + this.remark + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
    }

    /**
     * Writes id, the three required strings, cardType's name, expiryDate, cvv, phoneNumber, tagId,
     * remark, createdAt and updatedAt; writeString accepts the null optional strings. Adding or
     * moving a field needs the same change wherever the parcel is read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.bankName);
        parcel.writeString(this.cardNumber);
        parcel.writeString(this.cardholderName);
        parcel.writeString(this.cardType.name());
        parcel.writeString(this.expiryDate);
        parcel.writeString(this.cvv);
        parcel.writeString(this.phoneNumber);
        parcel.writeLong(this.tagId);
        parcel.writeString(this.remark);
        parcel.writeLong(this.createdAt);
        parcel.writeLong(this.updatedAt);
    }

    /**
     * Android's Parcelable mechanism finds this public static field by its name to rebuild
     * BankCard objects from a parcel.
     */
    public static final Creator<BankCard> CREATOR = new IndexedCreator(22);
}
