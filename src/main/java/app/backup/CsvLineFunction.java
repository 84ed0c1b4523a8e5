/*
 * Backs two single-argument callbacks with one class: the constant chosen at construction decides
 * whether apply tests a line for non-blank text or splits one CSV line into trimmed fields. The
 * splitter walks the line once, keeping a quote flag and a buffer for the current field. The two
 * shared instances, NOT_BLANK and CSV_SPLIT, cover both behaviours.
 */
package app.backup;

import callback.OtpListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * function selects what runs: 0 keeps non-blank lines, 1 splits one CSV line into trimmed fields.
 */
public final class CsvLineFunction extends Lambda implements OtpListener {
    public static final CsvLineFunction NOT_BLANK = new CsvLineFunction(1, 0);
    public static final CsvLineFunction CSV_SPLIT = new CsvLineFunction(1, 1);
    public final int function;

    public CsvLineFunction(int i, int i2) {
        // Passes 1 to the Kotlin Lambda base as its arity, since apply takes exactly one argument.
        super(i);
        this.function = i2;
    }

    @Override
    public final Object apply(Object obj) {
        int function = this.function;
        if (function == 0) {
            String line = (String) obj;
            Intrinsics.checkNotNullParameter(line, "it");
            return Boolean.valueOf(!StringsKt.isBlank(line));
        } else {
            String line = (String) obj;
            Intrinsics.checkNotNullParameter(line, "line");
            ArrayList fields = new ArrayList();
            StringBuilder field = new StringBuilder();
            boolean inQuotes = false;
            for (int position = 0; position < line.length(); position++) {
                char ch = line.charAt(position);
                // Quote characters are never copied into a field; they only switch the quote flag.
                if (ch == '\"') {
                    // A doubled quote inside a quoted field is a literal quote.
                    if (inQuotes && position + 1 < line.length() && line.charAt(position + 1) == '\"') {
                        field.append('\"');
                        position++;
                        continue;
                    }
                    inQuotes = !inQuotes;
                } else if (ch != ',' || inQuotes) {
                    field.append(ch);
                } else {
                    String text = field.toString();
                    Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                    fields.add(StringsKt.trim(text).toString());
                    field.setLength(0);
                }
            }
            // The text after the last comma is always added, so an empty line gives one empty
            // field and a trailing comma gives an empty last field.
            String lastText = field.toString();
            Intrinsics.checkNotNullExpressionValue(lastText, "toString(...)");
            fields.add(StringsKt.trim(lastText).toString());
            return fields;
        }
    }
}
