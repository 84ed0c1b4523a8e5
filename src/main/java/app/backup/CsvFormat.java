/*
 * Names the CSV layouts the importer tells apart, with UNKNOWN for the rest.
 */
package app.backup;

/**
 * Password CSV exports the importer reads. CHROME: name,url,username,password[,note];
 * MICROSOFT_AUTH: url,username,password.
 */
public enum CsvFormat {
    CHROME,
    MICROSOFT_AUTH,
    UNKNOWN
}
