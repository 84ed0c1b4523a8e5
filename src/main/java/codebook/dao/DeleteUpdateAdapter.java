/*
 * Provides the SQL and parameter binding to delete or update one entity, with kind choosing both
 * the table and the operation. Deletes match a row by id alone and bind a single value. Updates
 * rewrite every column of apps or tags and then bind the id a second time for the WHERE clause.
 * createQuery and bind switch on the same kind, so the object passed to bind must be that table's
 * entity type.
 */
package codebook.dao;

import dev.galletix.codebook.data.database.CodeBookDatabase;

import sql.SqlStatement;
import persistence.EntityAdapter;

import app.vault.BankCard;
import app.vault.Identity;
import app.vault.OtpAccount;
import app.vault.PasswordEntry;
import app.vault.SshKey;
import app.vault.Tag;

public class DeleteUpdateAdapter extends EntityAdapter {

    // Selects the table and whether a row is deleted or updated
    public final int kind;

    /**
     * 0 deletes and 1 updates apps; 2 deletes bank cards; 3 identities; 4 SSH keys; 5 deletes and
     * 6 updates tags; any other value deletes OTP accounts.
     */
    public DeleteUpdateAdapter(CodeBookDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `apps` WHERE `id` = ?";
            case 1:
                // The SET list writes id back along with every other column, and the WHERE
                // placeholder comes last as the eleventh parameter. UPDATE OR ABORT makes a
                // constraint clash fail the statement.
                return "UPDATE OR ABORT `apps` SET `id` = ?,`app_name` = ?,`account_name` = ?,`encrypted_password` = ?,`package_name` = ?,`tag_id` = ?,`url` = ?,`remark` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `bank_cards` WHERE `id` = ?";
            case 3:
                return "DELETE FROM `identities` WHERE `id` = ?";
            case 4:
                return "DELETE FROM `ssh_keys` WHERE `id` = ?";
            case 5:
                return "DELETE FROM `tags` WHERE `id` = ?";
            case 6:
                return "UPDATE OR ABORT `tags` SET `id` = ?,`tag_name` = ?,`sort` = ?,`description` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `otps` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        switch (kind) {
            case 0:
                // A delete needs only the id; every other field of the entry is ignored, so an
                // entry whose other fields are out of date still deletes the row with that id.
                statement.bindLong(1, ((PasswordEntry) obj).getId());
                return;
            case 1:
                PasswordEntry passwordEntry = (PasswordEntry) obj;
                // Placeholders 1 to 10 follow the SET column order exactly; changing the SQL or
                // these indices alone shifts every later column into the wrong slot.
                statement.bindLong(1, passwordEntry.getId());
                if (passwordEntry.getAppName() == null) {
                    statement.bindNull(2);
                } else {
                    // bindString takes the value before the index, the reverse of bindLong.
                    statement.bindString(passwordEntry.getAppName(), 2);
                }
                if (passwordEntry.getAccountName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(passwordEntry.getAccountName(), 3);
                }
                if (passwordEntry.getEncryptedPassword() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(passwordEntry.getEncryptedPassword(), 4);
                }
                if (passwordEntry.getPackageName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(passwordEntry.getPackageName(), 5);
                }
                statement.bindLong(6, passwordEntry.getTagId());
                if (passwordEntry.getUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(passwordEntry.getUrl(), 7);
                }
                if (passwordEntry.getRemark() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(passwordEntry.getRemark(), 8);
                }
                statement.bindLong(9, passwordEntry.getCreatedAt());
                statement.bindLong(10, passwordEntry.getUpdatedAt());
                // The same id fills the WHERE placeholder, so the row is found by its id and id is
                // rewritten to the same value, leaving it unchanged. Example: an entry with id 12
                // binds 12 at positions 1 and 11.
                statement.bindLong(11, passwordEntry.getId());
                return;
            case 2:
                statement.bindLong(1, ((BankCard) obj).getId());
                return;
            case 3:
                statement.bindLong(1, ((Identity) obj).getId());
                return;
            case 4:
                statement.bindLong(1, ((SshKey) obj).getId());
                return;
            case 5:
                statement.bindLong(1, ((Tag) obj).getId());
                return;
            case 6:
                Tag tag = (Tag) obj;
                // Tag updates use seven placeholders: six SET columns, then the id again at
                // position 7 for the WHERE clause.
                statement.bindLong(1, tag.getId());
                if (tag.getTagName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(tag.getTagName(), 2);
                }
                statement.bindLong(3, tag.getSort());
                if (tag.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(tag.getDescription(), 4);
                }
                statement.bindLong(5, tag.getCreatedAt());
                statement.bindLong(6, tag.getUpdatedAt());
                statement.bindLong(7, tag.getId());
                return;
            default:
                // Every kind outside 0 to 6 reaches here, so the object must be an OtpAccount.
                statement.bindLong(1, ((OtpAccount) obj).getId());
                return;
        }
    }
}
