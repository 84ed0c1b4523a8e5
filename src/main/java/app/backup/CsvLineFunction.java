package app.backup;

import callback.OtpListener;

import kotlin.jvm.internal.Intrinsics;
import runtime.Lambda;

import text.StringUtils;
import text.StringUtils2;

import java.util.ArrayList;

/**
 * $arity picks the function: 0 keeps non-blank lines, 1 splits one CSV line into trimmed fields.
 */
public final class CsvLineFunction extends Lambda implements OtpListener {
    public static final CsvLineFunction NOT_BLANK = new CsvLineFunction(1, 0);
    public static final CsvLineFunction CSV_SPLIT = new CsvLineFunction(1, 1);
    public final int $arity;

    public CsvLineFunction(int i, int i2) {
        super(i);
        this.$arity = i2;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.$arity;
        if (i == 0) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "it");
            return Boolean.valueOf(!StringUtils2.isBlank(str));
        } else {
            String str2 = (String) obj;
            Intrinsics.checkNotNullParameter(str2, "line");
            ArrayList arrayList = new ArrayList();
            StringBuilder sb = new StringBuilder();
            // True while inside quotes, where commas stay part of the field.
            boolean z = false;
            for (int i2 = 0; i2 < str2.length(); i2++) {
                char charAt = str2.charAt(i2);
                if (charAt == '\"') {
                    // A doubled quote inside a quoted field is a literal quote.
                    if (z && i2 + 1 < str2.length() && str2.charAt(i2 + 1) == '\"') {
                        sb.append('\"');
                        i2++;
                        continue;
                    }
                    // A lone quote only toggles quoting and is not copied, so a,"b,""c""" gives
                    // [a, b,"c"].
                    z = !z;
                } else if (charAt != ',' || z) {
                    sb.append(charAt);
                } else {
                    String sb2 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                    arrayList.add(StringUtils.trim(sb2).toString());
                    sb.setLength(0);
                }
            }
            // The last field has no trailing comma, so it is added here; an empty line yields one
            // empty field.
            String sb3 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
            arrayList.add(StringUtils.trim(sb3).toString());
            return arrayList;
        }
    }
}
