package codebook.dao;

import dev.galletix.codebook.data.database.CodeBookDatabase;

/**
 * The tag and OTP DAOs' name for their delete/update adapter (kinds as in DeleteUpdateAdapter).
 */
public final class ChangeAdapter extends DeleteUpdateAdapter {
    public ChangeAdapter(CodeBookDatabase database, int kind) {
        super(database, kind);
    }
}
