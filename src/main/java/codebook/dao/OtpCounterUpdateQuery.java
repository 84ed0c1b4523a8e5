/*
 * SQL for the shared statement that IncrementCounterTask binds with a row id; SQLite does the
 * addition itself.
 */
package codebook.dao;

import dev.galletix.codebook.data.database.CodeBookDatabase;

import persistence.SharedStatement;

public final class OtpCounterUpdateQuery extends SharedStatement {
    @Override
    public final String createQuery() {
        return "UPDATE otps SET counter = counter + 1 WHERE id = ?";
    }

    public OtpCounterUpdateQuery(CodeBookDatabase codeBookDatabase) {
        super(codeBookDatabase);
    }
}
