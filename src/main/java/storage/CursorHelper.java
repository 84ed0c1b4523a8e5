package storage;

import dev.galletix.codebook.CodeBookApplication;

/**
 * The application object, as the settings stores reach it (CodeBookApplication.getInstance()).
 */
public final class CursorHelper {

    public static CodeBookApplication getInstance() {
        return CodeBookApplication.getInstance();
    }
}
