/*
 * Keeps one saved login as an immutable value for Gson and Android Parcels: app and account names,
 * a password string, and an optional package name, URL and remark. New entries come from the short
 * constructor, which fixes id at 0 and stamps both times from the clock. copy derives an edited
 * entry from an existing one under a bit mask. equals, hashCode, toString and writeToParcel all
 * cover the ten fields in declaration order.
 */
package app.vault;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import common.CodeHelpers;
import common.IndexedCreator;

/**
 * 密码字段为加密存放
 */
public final class PasswordEntry implements Parcelable {

    @Expose(serialize = false)
    @SerializedName("id")
    private final long id;

    @SerializedName("appName")
    private final String appName;

    @SerializedName("accountName")
    private final String accountName;

    /**
     * Stored, compared, hashed and parcelled exactly as passed in; nothing in this class encrypts
     * or decrypts it.
     */
    @SerializedName("encryptedPassword")
    private final String encryptedPassword;

    @SerializedName("packageName")
    private final String packageName;

    @SerializedName("tagId")
    private final long tagId;

    @SerializedName("url")
    private final String url;

    @SerializedName("remark")
    private final String remark;

    @SerializedName("createdAt")
    private final long createdAt;

    @SerializedName("updatedAt")
    private final long updatedAt;

    public PasswordEntry(long id, String appName, String accountName, String encryptedPassword,
                         String packageName, long tagId, String url, String remark, long createdAt, long updatedAt) {
        // These three arguments go through Intrinsics.checkNotNullParameter before any field is assigned. packageName,
        // url and remark get no such call and may be null, which equals, hashCode and
        // writeToParcel all allow.
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(encryptedPassword, "encryptedPassword");
        this.id = id;
        this.appName = appName;
        this.accountName = accountName;
        this.encryptedPassword = encryptedPassword;
        this.packageName = packageName;
        this.tagId = tagId;
        this.url = url;
        this.remark = remark;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }


    /**
     * 新增App
     * Bits set in mask make the matching optional argument fall back to its default.
     */
    public PasswordEntry(String appName, String accountName, String encryptedPassword,
                         String packageName, long tagId, String url, String remark, int mask) {
        // Example: mask 144 (16+128) makes packageName and remark null, while tagId and url come
        // from the arguments; mask 0 uses all four arguments. id is always 0. createdAt and
        // updatedAt come from two separate currentTimeMillis calls, so they can differ by a
        // millisecond.
        this(0L, appName, accountName, encryptedPassword,
                (mask & 16) != 0 ? null : packageName,
                (mask & 32) != 0 ? 0L : tagId,
                (mask & 64) != 0 ? null : url,
                (mask & 128) != 0 ? null : remark,
                System.currentTimeMillis(), System.currentTimeMillis());
    }


    /**
     * A set mask bit keeps the field from password and a clear bit takes the argument: 1 id, 2
     * appName, 4 accountName, 8 encryptedPassword, 16 packageName, 32 tagId, 64 url, 128 remark,
     * 512 updatedAt. createdAt is always kept. Bits 16 to 128 sit at the same positions as in the
     * short constructor but mean keep rather than default. Example: mask 247 (1+2+4+16+32+64+128)
     * replaces only encryptedPassword and updatedAt, and the new encryptedPassword must be
     * non-null.
     */
    public static PasswordEntry copy(
            PasswordEntry password,
            String appName,
            String accountName,
            String encryptedPassword,
            String packageName,
            long tagId,
            String url,
            String remark,
            long updatedAt,
            int mask
    ) {
        return new PasswordEntry(((mask & 1) != 0 ? password.id : (long)0),
                (mask & 2) != 0 ? password.appName : appName,
                (mask & 4) != 0 ? password.accountName : accountName,
                (mask & 8) != 0 ? password.encryptedPassword : encryptedPassword,
                (mask & 16) != 0 ? password.packageName : packageName,
                (mask & 32) != 0 ? password.tagId : tagId,
                (mask & 64) != 0 ? password.url : url,
                (mask & 128) != 0 ? password.remark : remark,
                password.createdAt,
                (mask & 512) != 0 ? password.updatedAt : updatedAt);
    }

    public long getTagId() {
        return tagId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAppName() {
        return appName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getId() {
        return id;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRemark() {
        return remark;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns false at the first differing field, so an entry re-created with a new updatedAt is
     * not equal to the old one.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordEntry)) {
            return false;
        }
        PasswordEntry that = (PasswordEntry)other;
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, that.appName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountName, that.accountName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encryptedPassword, that.encryptedPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
            return false;
        }
        if (this.tagId != that.tagId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, that.url)) {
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
     * Folds the fields in equals order as h = (h + fieldHash) * 31, with a null string adding 0.
     * Example: an entry from the short constructor has id 0, so h0 = Long.hashCode(0) * 31 = 0.
     */
    @Override
    public int hashCode() {
        int h0 = Long.hashCode(this.id) * 31;
        int h1 = CodeHelpers.hash(this.appName, h0, 31);
        int h2 = CodeHelpers.hash(this.accountName, h1, 31);
        int h3 = CodeHelpers.hash(this.encryptedPassword, h2, 31);
        String h5 = this.packageName;
        int h6 = (h3 + (h5 == null ? 0 : h5.hashCode())) * 31;
        int h9 = (Long.hashCode(this.tagId) + h6) * 31;
        String h10 = this.url;
        int h11 = (h9 + (h10 == null ? 0 : h10.hashCode())) * 31;
        String h13 = this.remark;
        int h14 = (h11 + (h13 == null ? 0 : h13.hashCode())) * 31;
        int h15 = (Long.hashCode(this.createdAt) + h14) * 31;
        return Long.hashCode(this.updatedAt) + h15;
    }

    @Override
    public String toString() {
        // Labels the text App( and lists all ten fields, encryptedPassword included exactly as
        // stored.
        return "App(id=" + this.id + ", appName=" + this.appName + ", accountName=" + this.accountName + ", encryptedPassword=" + this.encryptedPassword + ", packageName=" + this.packageName + ", tagId=" + this.tagId + ", url=" + this.url + ", remark=" + this.remark + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
    }

    /**
     * Writes four longs and six strings in declaration order; packageName, url and remark may go
     * in as null. Any reader has to take them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.appName);
        parcel.writeString(this.accountName);
        parcel.writeString(this.encryptedPassword);
        parcel.writeString(this.packageName);
        parcel.writeLong(this.tagId);
        parcel.writeString(this.url);
        parcel.writeString(this.remark);
        parcel.writeLong(this.createdAt);
        parcel.writeLong(this.updatedAt);
    }

    /**
     * Android finds this static Creator by the name CREATOR when a PasswordEntry is read from a
     * parcel.
     */
    public static final Creator<PasswordEntry> CREATOR = new IndexedCreator(21);
}
