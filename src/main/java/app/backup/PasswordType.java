package app.backup;

/** The export a CSV record came from; the values are those of CsvFormat. */
public interface PasswordType {
}
