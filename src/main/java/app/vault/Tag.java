/*
 * Immutable tag record with a name, sort position, optional description and two timestamps,
 * serialised by Gson and by Android parcels. The full constructor takes all six values. The masked
 * constructor fills both timestamps from the clock and delegates to the full one. equals, hashCode
 * and writeToParcel all cover the same six fields.
 */
package app.vault;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import common.CodeHelpers;
import support.ParcelCreator;

public final class Tag implements Parcelable {
    public static final Parcelable.Creator<Tag> CREATOR = new ParcelCreator(26);

    @SerializedName("createdAt")
    private final long createdAt;

    @SerializedName("description")
    private final String description;

    /**
     * Unlike id in the other records here, this id has no Expose annotation, so Gson writes it
     * like any other field.
     */
    @SerializedName("id")
    private final long id;

    @SerializedName("sort")
    private final int sort;

    @SerializedName("tagName")
    private final String tagName;

    @SerializedName("updatedAt")
    private final long updatedAt;

    /**
     * Only tagName is null-checked, and description may be null.
     */
    public Tag(long id, String tagName, int sort, String description, long createdAt, long updatedAt) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        this.id = id;
        this.tagName = tagName;
        this.sort = sort;
        this.description = description;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    // Bits 1 and 4 of mask reset id and sort to 0; both timestamps are set to the current time.
    public Tag(long id, String tagName, int sort, String description, int mask) {
        // Example: mask 5 gives id 0 and sort 0 whatever was passed, while mask 0 keeps both. The
        // clock is read twice, so createdAt and updatedAt can differ by a millisecond.
        this((mask & 1) != 0 ? 0L : id, tagName, (mask & 4) != 0 ? 0 : sort, description, System.currentTimeMillis(), System.currentTimeMillis());
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getId() {
        return this.id;
    }

    public final int getSort() {
        return this.sort;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getTagName() {
        return this.tagName;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tag)) {
            return false;
        }
        Tag tag = (Tag) obj;
        return this.id == tag.id && Intrinsics.areEqual(this.tagName, tag.tagName) && this.sort == tag.sort && Intrinsics.areEqual(this.description, tag.description) && this.createdAt == tag.createdAt && this.updatedAt == tag.updatedAt;
    }

    public final int hashCode() {
        // Mixing follows equals order with a multiply by 31 between steps, and a null description
        // adds 0.
        int result = (Integer.hashCode(this.sort) + CodeHelpers.hash(this.tagName, Long.hashCode(this.id) * 31, 31)) * 31;
        String description = this.description;
        result = (Long.hashCode(this.createdAt) + ((result + (description == null ? 0 : description.hashCode())) * 31)) * 31;
        return Long.hashCode(this.updatedAt) + result;
    }

    public final String toString() {
        return "Tag(id=" + this.id + ", tagName=" + this.tagName + ", sort=" + this.sort + ", description=" + this.description + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The creator must read these six values back in this exact order.
        parcel.writeLong(this.id);
        parcel.writeString(this.tagName);
        parcel.writeInt(this.sort);
        parcel.writeString(this.description);
        parcel.writeLong(this.createdAt);
        parcel.writeLong(this.updatedAt);
    }
}
