package codebook.widget;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * Stand-in name for androidx.documentfile.provider.SingleDocumentFile (package-private there):
 * built from a context and a document URI, it hands on to DocumentFile.fromSingleUri.
 */
public final class BackupDocument {
    private final DocumentFile file;

    public BackupDocument(Context context, Uri uri) {
        this.file = DocumentFile.fromSingleUri(context, uri);
    }

    public Uri getUri() {
        return file.getUri();
    }
}
