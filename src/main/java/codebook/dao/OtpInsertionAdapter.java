package codebook.dao;

import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

/**
 * The OTP DAO's insert adapter: the statement and binding of CodeBookInsertAdapter for the same
 * entity type.
 */
public final class OtpInsertionAdapter extends o0ooOO0.OooOO0_2 {
    public final CodeBookInsertAdapter adapter;

    public OtpInsertionAdapter(CodeBookDao dao, CodeBookDatabase_Impl database, int entityType) {
        super(database);
        this.adapter = new CodeBookInsertAdapter(dao, database, entityType);
    }

    @Override
    public final String OooO0OO() {
        return adapter.OooO0OO();
    }

    @Override
    public final void OooOO0o(o0OO00O.OooOO0_2 statement, Object object) {
        adapter.OooOO0o(statement, object);
    }
}
