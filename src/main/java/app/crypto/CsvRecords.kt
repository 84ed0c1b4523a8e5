package app.crypto

import app.backup.Credential
import app.backup.CsvFormat
import app.backup.PasswordEntry
import java.io.InputStream

/** The records of a password CSV export (see CredentialUtils.readCsvRecords), as Credentials. */
fun readCsvRecords(inputStream: InputStream): List<Credential> =
    CredentialUtils.readCsvRecords(inputStream).map { record ->
        val entry = record as PasswordEntry
        val type = when (entry.type) {
            CsvFormat.CHROME -> Credential.CredentialType.GOOGLE
            CsvFormat.MICROSOFT_AUTH -> Credential.CredentialType.MICROSOFT
            else -> Credential.CredentialType.UNKNOWN
        }
        Credential(entry.name.ifEmpty { null }, entry.url, entry.username, entry.password, entry.note, type)
    }
