package appcontext;

import dev.galletix.codebook.CodeBookApplication;

/**
 * The application object, as the hubs reach it (CodeBookApplication.getInstance()).
 */
public final class CursorHelper {

    public static CodeBookApplication getApplication() {
        return CodeBookApplication.getInstance();
    }
}
