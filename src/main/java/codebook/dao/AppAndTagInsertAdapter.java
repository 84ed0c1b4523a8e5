/*
 * Supplies insert SQL and parameter binding for one of two tables, chosen once by kind:
 * PasswordEntry rows go into apps and Tag rows into tags. createQuery yields the statement text
 * and bind fills its positional placeholders from an entity, so the column list in the SQL and the
 * bind indices must stay in the same order. INSERT OR ABORT makes a constraint clash fail the
 * statement rather than replace a row.
 */
package codebook.dao;

import dev.galletix.codebook.data.database.CodeBookDatabase;

import sql.SqlStatement;
import persistence.EntityAdapter;

import app.vault.PasswordEntry;
import app.vault.Tag;

public class AppAndTagInsertAdapter extends EntityAdapter {

    // 0 inserts into apps, any other value into tags
    public final int kind;

    /**
     * The kind given here fixes the table for the adapter's whole life, and createQuery and bind
     * switch on the same value, so the SQL and the binding always describe one table.
     */
    public AppAndTagInsertAdapter(CodeBookDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns an id bound as 0 into NULL, so a new entry with id 0 is
                // inserted without an explicit id, while any other id is stored as given. Example:
                // id 0 inserts NULL into id; id 7 inserts 7 and aborts on a key clash.
                return "INSERT OR ABORT INTO `apps` (`id`,`app_name`,`account_name`,`encrypted_password`,`package_name`,`tag_id`,`url`,`remark`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `tags` (`id`,`tag_name`,`sort`,`description`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        switch (kind) {
            case 0:
                // For kind 0 the object must be a PasswordEntry; any other type throws
                // ClassCastException here.
                PasswordEntry passwordEntry = (PasswordEntry) obj;
                statement.bindLong(1, passwordEntry.getId());
                // Text columns are bound as SQL NULL when absent. bindString takes the value first
                // and the index second, the reverse of bindLong.
                if (passwordEntry.getAppName() == null) {
                    statement.bindNull(2);
                } else {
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
                // tag_id and both timestamps are primitive longs, so they are always bound and
                // never NULL.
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
                return;
            default:
                // Every kind other than 0 lands here, so the object must be a Tag.
                Tag tag = (Tag) obj;
                statement.bindLong(1, tag.getId());
                if (tag.getTagName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(tag.getTagName(), 2);
                }
                // sort is numeric and always bound; only tag_name and description can become NULL.
                statement.bindLong(3, tag.getSort());
                if (tag.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(tag.getDescription(), 4);
                }
                statement.bindLong(5, tag.getCreatedAt());
                statement.bindLong(6, tag.getUpdatedAt());
                return;
        }
    }
}
