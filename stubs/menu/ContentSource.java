/** Stand-in name for androidx.core.view.ContentInfoCompat.Compat (over the platform ContentInfo). */
package menu;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentSource {
    ContentInfo getContentInfo();

    ClipData getClip2();

    int getContentFlags();

    int getContentSource();
}
