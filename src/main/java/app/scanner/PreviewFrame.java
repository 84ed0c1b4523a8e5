/*
 * Holds one camera preview frame's raw bytes and size, its row stride and rotation, plus mutable
 * mirror and crop settings.
 */
package app.scanner;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.RawImageData;

public final class PreviewFrame {
    public final int rotation;
    public final int stride;
    public final RawImageData source;
    public boolean mirrored;
    public Rect cropRect;

    public PreviewFrame(byte[] data, int width, int height, int stride, int rotation) {
    this.source = new RawImageData(data, width, height);
        this.rotation = rotation;
        this.stride = stride;
        // Rejects data shorter than width times height, e.g. 640x480 needs at least 307200 bytes;
        // longer arrays are accepted.
        if (width * height > data.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " + width + 'x' + height + " > " + data.length);
        }
    }
}
