/*
 * Holds one imported password record with five text fields and the CSV format it came from. It has
 * value semantics, so duplicates can be detected by equality or by hashing.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

import common.CodeHelpers;

public final class PasswordEntry {
    public final String name;
    public final String url;
    public final String username;
    public final String password;
    public final String note;
    public final CsvFormat type;

    public PasswordEntry(String str, String str2, String str3, String str4, String str5, CsvFormat passwordType) {
        this.name = str;
        this.url = str2;
        this.username = str3;
        this.password = str4;
        this.note = str5;
        this.type = passwordType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordEntry)) {
            return false;
        }
        PasswordEntry other = (PasswordEntry) obj;
        // Text fields are compared with null-aware equality, while the format type is compared by
        // reference.
        return Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.username, other.username) && Intrinsics.areEqual(this.password, other.password) && Intrinsics.areEqual(this.note, other.note) && this.type == other.type;
    }

    @Override
    public final int hashCode() {
        // Calls name.hashCode() and type.hashCode() directly, so hashing needs both to be
        // non-null, unlike equals. The nulls are allowed in the other four fields are passed to
        // CodeHelpers.hash.
        return this.type.hashCode() + CodeHelpers.hash(this.note, CodeHelpers.hash(this.password, CodeHelpers.hash(this.username, CodeHelpers.hash(this.url, this.name.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "PasswordEntry(name=" + this.name + ", url=" + this.url + ", username=" + this.username + ", password=" + this.password + ", note=" + this.note + ", type=" + this.type + ')';
    }
}
