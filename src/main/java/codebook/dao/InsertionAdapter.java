package codebook.dao;

import dev.galletix.codebook.data.database.CodeBookDatabase;

/**
 * The tag DAO's name for its insert adapter; kind 1 inserts into tags.
 */
public final class InsertionAdapter extends AppAndTagInsertAdapter {
    public InsertionAdapter(CodeBookDatabase database, int kind) {
        super(database, kind);
    }
}
