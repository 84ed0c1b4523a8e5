package app.backup;

import backup.CsvType;

/**
 * Password CSV exports the importer reads. CHROME: name,url,username,password[,note];
 * MICROSOFT_AUTH: url,username,password.
 */
public enum CsvFormat implements CsvType {
    CHROME,
    MICROSOFT_AUTH,
    UNKNOWN
}
