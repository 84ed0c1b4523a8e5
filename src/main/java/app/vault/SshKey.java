/*
 * Immutable record of one stored SSH key, holding the name, private and public key text, key type,
 * optional passphrase, host, username and remark, and a tag id with timestamps. The constructor
 * rejects null for the name, both key strings and the key type. copy builds a variant in which a
 * bit mask decides, field by field, between the source value and the matching argument. Gson maps
 * fields by SerializedName, writeToParcel writes all twelve fields in a fixed order, and equals
 * and hashCode cover the same twelve fields.
 */
package app.vault;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dev.galletix.codebook.model.enu.SshKeyTypeEnum;

import kotlin.jvm.internal.Intrinsics;
import common.CodeHelpers;
import support.ParcelCreator;

public final class SshKey implements Parcelable {
    /**
     * The shared creator reads instances back and must consume values in the order writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<SshKey> CREATOR = new ParcelCreator(25);

    @SerializedName("createdAt")
    private final long createdAt;

    @SerializedName("host")
    private final String host;

    /**
     * id is left out of JSON output only when Gson is configured to honour Expose annotations.
     */
    @Expose(serialize = false)
    @SerializedName("id")
    private final long id;

    @SerializedName("keyType")
    private final SshKeyTypeEnum keyType;

    @SerializedName("name")
    private final String name;

    @SerializedName("passphrase")
    private final String passphrase;

    @SerializedName("privateKey")
    private final String privateKey;

    @SerializedName("publicKey")
    private final String publicKey;

    @SerializedName("remark")
    private final String remark;

    @SerializedName("tagId")
    private final long tagId;

    @SerializedName("updatedAt")
    private final long updatedAt;

    @SerializedName("username")
    private final String username;

    /**
     * passphrase, host, username and remark are nullable. The four checked references fail fast on
     * null before any assignment.
     */
    public SshKey(long id, String name, String privateKey, String publicKey, SshKeyTypeEnum keyType, String passphrase, String host, String username, long tagId, String remark, long createdAt, long updatedAt) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(keyType, "keyType");
        this.id = id;
        this.name = name;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.keyType = keyType;
        this.passphrase = passphrase;
        this.host = host;
        this.username = username;
        this.tagId = tagId;
        this.remark = remark;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    // A set bit in mask keeps this key's value; a clear bit takes the given argument (or 0 for id).
    public static SshKey copy(SshKey sshKey, String newName, String newPrivateKey, String newPublicKey, SshKeyTypeEnum newKeyType, String newPassphrase, String newHost, String newUsername, long newTagId, String newRemark, long newUpdatedAt, int mask) {
        // Bits 1, 2, 4 and so on up to 512 cover id through remark, and bit 2048 covers updatedAt.
        // createdAt is always copied. Example: mask 4093, which has every bit from 1 to 2048
        // except 2, keeps every value and replaces only name with newName.
        long id = (mask & 1) != 0 ? sshKey.id : 0L;
        String name = (mask & 2) != 0 ? sshKey.name : newName;
        String privateKey = (mask & 4) != 0 ? sshKey.privateKey : newPrivateKey;
        String publicKey = (mask & 8) != 0 ? sshKey.publicKey : newPublicKey;
        SshKeyTypeEnum keyType = (mask & 16) != 0 ? sshKey.keyType : newKeyType;
        String passphrase = (mask & 32) != 0 ? sshKey.passphrase : newPassphrase;
        String host = (mask & 64) != 0 ? sshKey.host : newHost;
        String username = (mask & 128) != 0 ? sshKey.username : newUsername;
        long tagId = (mask & 256) != 0 ? sshKey.tagId : newTagId;
        String remark = (mask & 512) != 0 ? sshKey.remark : newRemark;
        long createdAt = sshKey.createdAt;
        long updatedAt = (mask & 2048) != 0 ? sshKey.updatedAt : newUpdatedAt;
        sshKey.getClass();
        // A clear bit paired with a null argument for name, privateKey, publicKey or keyType is
        // rejected here. The nullable fields accept null from either the source or the argument.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(keyType, "keyType");
        return new SshKey(id, name, privateKey, publicKey, keyType, passphrase, host, username, tagId, remark, createdAt, updatedAt);
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getHost() {
        return this.host;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final SshKeyTypeEnum getKeyType() {
        return this.keyType;
    }

    public final String getPassphrase() {
        return this.passphrase;
    }

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final long getTagId() {
        return this.tagId;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUsername() {
        return this.username;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SshKey)) {
            return false;
        }
        SshKey sshKey = (SshKey) obj;
        // Strings use null-safe Intrinsics.areEqual and the enum uses ==. id, tagId and both
        // timestamps take part, so keys with the same material but different ids are not equal.
        return this.id == sshKey.id && Intrinsics.areEqual(this.name, sshKey.name) && Intrinsics.areEqual(this.privateKey, sshKey.privateKey) && Intrinsics.areEqual(this.publicKey, sshKey.publicKey) && this.keyType == sshKey.keyType && Intrinsics.areEqual(this.passphrase, sshKey.passphrase) && Intrinsics.areEqual(this.host, sshKey.host) && Intrinsics.areEqual(this.username, sshKey.username) && this.tagId == sshKey.tagId && Intrinsics.areEqual(this.remark, sshKey.remark) && this.createdAt == sshKey.createdAt && this.updatedAt == sshKey.updatedAt;
    }

    public final int hashCode() {
        // Fields are mixed in equals order with a multiply by 31 between steps. Null passphrase,
        // host, username or remark add 0. keyType's identity-based enum hash makes the value
        // differ between process runs.
        int result = (this.keyType.hashCode() + CodeHelpers.hash(this.publicKey, CodeHelpers.hash(this.privateKey, CodeHelpers.hash(this.name, Long.hashCode(this.id) * 31, 31), 31), 31)) * 31;
        String passphrase = this.passphrase;
        result = (result + (passphrase == null ? 0 : passphrase.hashCode())) * 31;
        String host = this.host;
        result = (result + (host == null ? 0 : host.hashCode())) * 31;
        String username = this.username;
        result = (Long.hashCode(this.tagId) + ((result + (username == null ? 0 : username.hashCode())) * 31)) * 31;
        String remark = this.remark;
        result = (Long.hashCode(this.createdAt) + ((result + (remark != null ? remark.hashCode() : 0)) * 31)) * 31;
        return Long.hashCode(this.updatedAt) + result;
    }

    public final String toString() {
        return "SshKey(id=" + this.id + ", name=" + this.name + ", privateKey=" + this.privateKey + ", publicKey=" + this.publicKey + ", keyType=" + this.keyType + ", passphrase=" + this.passphrase + ", host=" + this.host + ", username=" + this.username + ", tagId=" + this.tagId + ", remark=" + this.remark + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.privateKey);
        parcel.writeString(this.publicKey);
        // The key type is written as its constant name, and the nullable strings around it are
        // written as they are.
        parcel.writeString(this.keyType.name());
        parcel.writeString(this.passphrase);
        parcel.writeString(this.host);
        parcel.writeString(this.username);
        parcel.writeLong(this.tagId);
        parcel.writeString(this.remark);
        parcel.writeLong(this.createdAt);
        parcel.writeLong(this.updatedAt);
    }
}
