/** Stand-in name for com.journeyapps.barcodescanner.RawImageData, with its size and data as fields. */
package camera;

import com.journeyapps.barcodescanner.RawImageData;

public class YuvFrame extends RawImageData {
    public final byte[] data;
    public final int width;
    public final int height;

    public YuvFrame(byte[] data, int width, int height) {
        super(data, width, height);
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
