/** Stand-in name for com.journeyapps.barcodescanner.RawImageData (see camera.YuvFrame). */
package imaging;

public class YuvFrame extends camera.YuvFrame {
    public YuvFrame(byte[] data, int width, int height) {
        super(data, width, height);
    }
}
