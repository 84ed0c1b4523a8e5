/*
 * A value object for one autofill target: the platform AutofillId, a hint string and a text value.
 * equals compares all three fields through Intrinsics.areEqual, which accepts nulls. hashCode
 * folds the same three fields with multiplier 31, so equal instances hash alike and the class can
 * serve as a map key or set member.
 */
package app.autofill2;

import common.CodeHelpers;

import android.view.autofill.AutofillId;

import kotlin.jvm.internal.Intrinsics;

public final class AutofillField {

    public final AutofillId autofillId;

    public final String autofillHint;

    public final String textValue;

    public AutofillField(AutofillId autofillId, String autofillHint, String textValue) {
        this.autofillId = autofillId;
        this.autofillHint = autofillHint;
        this.textValue = textValue;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AutofillField)) {
            return false;
        } else {
            AutofillField other = (AutofillField) object;
            if (!Intrinsics.areEqual(this.autofillId, other.autofillId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.autofillHint, other.autofillHint)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.textValue, other.textValue);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The id is dereferenced without a null check, so hashCode needs a non-null autofillId,
        // even though equals accepts null there.
        int result = this.autofillId.hashCode() * 31;
        result = CodeHelpers.hash(this.autofillHint, result, 31);
        String value = this.textValue;
        // A null textValue adds 0, so it still hashes without throwing, while equals keeps null
        // and non-null values apart.
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AutofillField(id=");
        builder.append(this.autofillId);
        builder.append(", autofillHint=");
        builder.append(this.autofillHint);
        builder.append(", textValue=");
        return CodeHelpers.appendAndFinish(builder, this.textValue, ")");
    }
}
