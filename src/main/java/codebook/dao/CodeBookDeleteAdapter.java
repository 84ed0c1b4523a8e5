package codebook.dao;

import dev.galletix.codebook.data.database.CodeBookDatabase;

/**
 * The bank-card DAO's name for its delete adapter (kind 2 deletes from bank_cards).
 */
public final class CodeBookDeleteAdapter extends DeleteUpdateAdapter {
    public CodeBookDeleteAdapter(CodeBookDatabase database, int kind) {
        super(database, kind);
    }

    public final int OooOOO0(Object entity) {
        return handle(entity);
    }
}
