/** Stand-in name for androidx.core.content.res.ResourcesCompat.FontCallback (onFontRetrieved). */
package typeface;

import android.graphics.Typeface;

public interface TypefaceListener {
    void onTypefaceRetrieved(Typeface typeface);
}
