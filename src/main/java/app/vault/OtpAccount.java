/*
 * Immutable record of one one-time-password account, holding the app and account names, secret
 * key, algorithm, digit count, period, counter, type, tag id and timestamps. Values enter through
 * the constructor, which rejects null for its five required references, or through copy, which
 * rebuilds an instance with a bit mask choosing which of four fields are replaced. Gson maps each
 * field by its SerializedName, and writeToParcel flattens all fifteen fields in a fixed order for
 * Android parcels. equals and hashCode cover the same fifteen fields, so two instances match only
 * when every field is equal, id and timestamps included.
 */
package app.vault;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dev.galletix.codebook.model.enu.OTPAlgorithmEnum;
import dev.galletix.codebook.model.enu.OTPTypeEnum;

import kotlin.jvm.internal.Intrinsics;
import common.CodeHelpers;
import support.ParcelCreator;

public final class OtpAccount implements Parcelable {
    /**
     * Reading back is left to the shared creator, and the Parcelable contract needs it to consume
     * values in exactly the order writeToParcel writes them, so the two must change together.
     */
    public static final Parcelable.Creator<OtpAccount> CREATOR = new ParcelCreator(24);

    @SerializedName("accountName")
    private final String accountName;

    @SerializedName("algorithm")
    private final OTPAlgorithmEnum algorithm;

    @SerializedName("appName")
    private final String appName;

    @SerializedName("createdAt")
    private final long createdAt;

    @SerializedName("counter")
    private final int counter;

    @SerializedName("digits")
    private final int digits;

    /**
     * Expose(serialize = false) keeps id out of JSON output only when the Gson instance is set to
     * honour Expose annotations; otherwise the annotation is ignored.
     */
    @Expose(serialize = false)
    @SerializedName("id")
    private final long id;

    @SerializedName("issuer")
    private final String issuer;

    @SerializedName("period")
    private final int period;

    @SerializedName("remark")
    private final String remark;

    /**
     * This is the only non-final field, and within this class it is assigned only by the
     * constructor.
     */
    @SerializedName("secretKey")
    private String secretKey;

    @SerializedName("tagId")
    private final long tagId;

    @SerializedName("type")
    private final OTPTypeEnum type;

    @SerializedName("updatedAt")
    private final long updatedAt;

    @SerializedName("url")
    private final String url;

    /**
     * issuer, url and remark may be null. The other references are checked and fail fast on null
     * before any field is set, and digits, period and counter get no range checks.
     */
    public OtpAccount(long id, String appName, String accountName, String secretKey, OTPAlgorithmEnum algorithm, int digits, int period, String issuer, String url, String remark, long createdAt, long updatedAt, long tagId, OTPTypeEnum type, int counter) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(secretKey, "secretKey");
        Intrinsics.checkNotNullParameter(algorithm, "algorithm");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.appName = appName;
        this.accountName = accountName;
        this.secretKey = secretKey;
        this.algorithm = algorithm;
        this.digits = digits;
        this.period = period;
        this.issuer = issuer;
        this.url = url;
        this.remark = remark;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.tagId = tagId;
        this.type = type;
        this.counter = counter;
    }

    // A set bit in mask keeps this account's value; a clear bit takes the given argument (or 0 for id).
    public static OtpAccount copy(OtpAccount otpAccount, String newSecretKey, long newUpdatedAt, long newTagId, int mask) {
        // Example: mask 9 (bits 1 and 8) keeps id and secretKey and takes newUpdatedAt and
        // newTagId. Mask 0 gives id 0 and applies all three arguments.
        long id = (mask & 1) != 0 ? otpAccount.id : 0L;
        // No mask bit applies from here down to counter, except updatedAt and tagId, so these
        // fields always come from the source.
        String appName = otpAccount.appName;
        String accountName = otpAccount.accountName;
        String secretKey = (mask & 8) != 0 ? otpAccount.secretKey : newSecretKey;
        OTPAlgorithmEnum algorithm = otpAccount.algorithm;
        int digits = otpAccount.digits;
        int period = otpAccount.period;
        String issuer = otpAccount.issuer;
        String url = otpAccount.url;
        String remark = otpAccount.remark;
        long createdAt = otpAccount.createdAt;
        long updatedAt = (mask & 2048) != 0 ? otpAccount.updatedAt : newUpdatedAt;
        long tagId = (mask & 4096) != 0 ? otpAccount.tagId : newTagId;
        OTPTypeEnum type = otpAccount.type;
        int counter = otpAccount.counter;
        otpAccount.getClass();
        // These repeat the constructor's checks. With bit 8 clear, a null newSecretKey is rejected
        // at the secretKey check.
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(secretKey, "secretKey");
        Intrinsics.checkNotNullParameter(algorithm, "algorithm");
        Intrinsics.checkNotNullParameter(type, "type");
        return new OtpAccount(id, appName, accountName, secretKey, algorithm, digits, period, issuer, url, remark, createdAt, updatedAt, tagId, type, counter);
    }

    public final String getIssuer() {
        return this.issuer;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final OTPAlgorithmEnum getAlgorithm() {
        return this.algorithm;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final int getCounter() {
        return this.counter;
    }

    public final int getDigits() {
        return this.digits;
    }

    public final long getId() {
        return this.id;
    }

    public final int getPeriod() {
        return this.period;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getSecretKey() {
        return this.secretKey;
    }

    public final OTPTypeEnum getType() {
        return this.type;
    }

    public final long getTagId() {
        return this.tagId;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpAccount)) {
            return false;
        }
        OtpAccount otpAccount = (OtpAccount) obj;
        // Strings are compared with the null-safe Intrinsics.areEqual, and enums and primitives
        // with ==. Because id and both timestamps take part, a copy given a new updatedAt is not
        // equal to its source.
        return this.id == otpAccount.id && Intrinsics.areEqual(this.appName, otpAccount.appName) && Intrinsics.areEqual(this.accountName, otpAccount.accountName) && Intrinsics.areEqual(this.secretKey, otpAccount.secretKey) && this.algorithm == otpAccount.algorithm && this.digits == otpAccount.digits && this.period == otpAccount.period && Intrinsics.areEqual(this.issuer, otpAccount.issuer) && Intrinsics.areEqual(this.url, otpAccount.url) && Intrinsics.areEqual(this.remark, otpAccount.remark) && this.createdAt == otpAccount.createdAt && this.updatedAt == otpAccount.updatedAt && this.tagId == otpAccount.tagId && this.type == otpAccount.type && this.counter == otpAccount.counter;
    }

    public final int hashCode() {
        // Fields are folded in the same order as in equals, with a multiply by 31 between steps. A
        // null issuer, url or remark adds 0. Enum hashCode is identity based, so the result can
        // change between process runs and is not fit for storing.
        int result = (this.algorithm.hashCode() + CodeHelpers.hash(this.secretKey, CodeHelpers.hash(this.accountName, CodeHelpers.hash(this.appName, Long.hashCode(this.id) * 31, 31), 31), 31)) * 31;
        result = (Integer.hashCode(this.period) + ((Integer.hashCode(this.digits) + result) * 31)) * 31;
        String issuer = this.issuer;
        result = (result + (issuer == null ? 0 : issuer.hashCode())) * 31;
        String url = this.url;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        String remark = this.remark;
        result = (result + (remark != null ? remark.hashCode() : 0)) * 31;
        result = (Long.hashCode(this.tagId) + ((Long.hashCode(this.updatedAt) + ((Long.hashCode(this.createdAt) + result) * 31)) * 31)) * 31;
        return Integer.hashCode(this.counter) + ((this.type.hashCode() + result) * 31);
    }

    public final String toString() {
        return "Otp(id=" + this.id + ", appName=" + this.appName + ", accountName=" + this.accountName + ", secretKey=" + this.secretKey + ", algorithm=" + this.algorithm + ", digits=" + this.digits + ", period=" + this.period + ", issuer=" + this.issuer + ", url=" + this.url + ", remark=" + this.remark + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", tagId=" + this.tagId + ", type=" + this.type + ", counter=" + this.counter + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.appName);
        parcel.writeString(this.accountName);
        parcel.writeString(this.secretKey);
        // The enum is stored as its constant name, not its ordinal, and the same holds for type
        // below.
        parcel.writeString(this.algorithm.name());
        parcel.writeInt(this.digits);
        parcel.writeInt(this.period);
        parcel.writeString(this.issuer);
        parcel.writeString(this.url);
        parcel.writeString(this.remark);
        parcel.writeLong(this.createdAt);
        parcel.writeLong(this.updatedAt);
        parcel.writeLong(this.tagId);
        parcel.writeString(this.type.name());
        parcel.writeInt(this.counter);
    }
}
