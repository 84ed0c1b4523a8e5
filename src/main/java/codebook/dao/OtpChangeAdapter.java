package codebook.dao;

import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

/**
 * The OTP DAO's update adapter: the statement and binding of CodeBookUpdateAdapter for the same
 * entity type.
 */
public final class OtpChangeAdapter extends o0ooOO0.OooOO0_2 {
    public final CodeBookUpdateAdapter adapter;

    public OtpChangeAdapter(CodeBookDao dao, CodeBookDatabase_Impl database, int entityType) {
        super(database);
        this.adapter = new CodeBookUpdateAdapter(dao, database, entityType);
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
