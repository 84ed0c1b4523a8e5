package backup;

import app.backup.PasswordType;

/** A CSV export format as the record mapper sees it; the values are those of CsvFormat. */
public interface CsvType extends PasswordType {
    int ordinal();
}
