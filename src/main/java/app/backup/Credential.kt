/*
 * A plain holder for one imported login; only name and note may be null, and type records which
 * export produced it.
 */
package app.backup

/**
 * One login read from a password CSV export: name (Chrome only), URL, username, password, note,
 * and the export it came from.
 */
class Credential(
    val name: String?,
    val url: String,
    val username: String,
    val password: String,
    val note: String?,
    val type: CredentialType
) {
    enum class CredentialType { GOOGLE, MICROSOFT, UNKNOWN }
}
