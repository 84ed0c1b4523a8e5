/** Stand-in name for com.google.zxing.ResultPointCallback. */
package app.scan.result;

public interface ResultPointCallback extends com.google.zxing.ResultPointCallback {
}
