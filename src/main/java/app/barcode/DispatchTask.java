/*
 * Runs one of six jobs on two untyped items, picked by an index fixed at construction. Each branch
 * casts the items to the types it needs, so a mismatched pair fails with ClassCastException when
 * run. Two branches run a command and then let a TransactionExecutor schedule its next task, with
 * the items in opposite order. The others forward a callback to an executor, deliver a loaded
 * typeface, show a date-format error on a text field, or turn a barcode scan into an activity
 * result with an optional JPEG of the frame.
 */
package app.barcode;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.util.Log;

import com.google.android.material.datepicker.DateFormatWatcher;
import com.google.android.material.datepicker.UtcDatesAccess;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.CaptureActivity;

import app.autofill.FieldScanner;
import com.journeyapps.barcodescanner.RawImageData;
import androidx.room.TransactionExecutor;
import app.scan.result.ResultMetadataKey;
import app.scan.result.ScanResult;
import camera.CaptureManager;
import camera.BarcodeResult;
import app.scanner.PreviewFrame;

import dev.galletix.codebook.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Map;

/**
 * Runs one of several small tasks, chosen by {@link #index}, on the two stored items.
 */
public final class DispatchTask implements Runnable {
    /**
     * Role and type depend on index: for example a CallbackHolder in case 0 and a
     * TransactionExecutor in case 1, but the command Runnable in the default branch.
     */
    public final Object item1;
    public final Object item2;
    /**
     * Values 0 to 4 select a named case; any other value, negative included, falls through to the
     * default branch.
     */
    public final int index;

    public DispatchTask(int index, Object item1, Object item2) {
        this.index = index;
        this.item1 = item1;
        this.item2 = item2;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                CallbackHolder dispatcher = (CallbackHolder) item1;
                ExecutorCallback callback = (ExecutorCallback) item2;
                // reading the static field makes sure CallbackHolder is initialised
                int difference = CallbackHolder.initMarker;
                // Wraps callback and holder into a CallbackTask with index 0, so the callback work
                // runs on the holder's executor, not on the thread calling run.
                CallbackTask task = new CallbackTask(0, callback, dispatcher);
                dispatcher.executor.execute(task);
                return;
            case 1:
                Runnable command2 = (Runnable) item2;
                TransactionExecutor tracker = (TransactionExecutor) item1;
                // Throws NullPointerException for a null executor before the command runs, so the
                // finally block never sees null.
                tracker.getClass();
                try {
                    command2.run();
                    return;
                } finally {
                    // Runs even if the command throws, so one failing command does not stop the
                    // executor from moving to its next task.
                    tracker.scheduleNext();
                }
            case 2:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) item1).onFontRetrieved((Typeface) item2);
                return;
            case 3:
                DateFormatWatcher dateInput = (DateFormatWatcher) item1;
                TextInputLayout input = dateInput.textInputLayout;
                Context context = input.getContext();
                String invalidFormatString = context.getString(R.string.mtrl_picker_invalid_format);
                // Spaces in the pattern passed as item2 become non-breaking spaces (U+00A0), which
                // keeps the pattern on one line when the error text wraps.
                String dateInputText = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), ((String) item2).replace(' ', (char) 0x00A0));
                String exampleText = context.getString(R.string.mtrl_picker_invalid_format_example);
                // The example is today's date in the watcher's own dateFormat, so it matches the
                // pattern the watcher expects.
                long todayInMillis = UtcDatesAccess.getTodayCalendar().getTimeInMillis();
                Date today = new Date(todayInMillis);
                Object[] objArray = { dateInput.dateFormat.format(today).replace(' ', (char) 0x00A0) };
                String dateExampleText = String.format(exampleText, objArray);
                // The message has three lines: the invalid-format notice, the expected pattern,
                // and the example date.
                String message = invalidFormatString + "\n" + dateInputText + "\n" + dateExampleText;
                input.setError(message);
                dateInput.onInvalidDate();
                return;
            case 4:
                // hands the scan result, and optionally the frame as a JPEG file, back to the caller
                CaptureManager holder = (CaptureManager) ((codebook.widget.MultiRoleDelegate) item1).delegate;
                boolean isImage = holder.returnImagePath;
                BarcodeResult request = (BarcodeResult) item2;
                CaptureActivity caller = holder.activity;
                String imagePath = null;

                if (isImage) {
                    PreviewFrame preview = request.preview;
                    RawImageData frame = preview.source;
                    int left = frame.getWidth();
                    int top = frame.getHeight();
                    Rect rect = new Rect(0, 0, left, top);
                    byte[] data = frame.getData();
                    int stride = preview.stride;
                    // The frame bytes are wrapped with the frame's full width and height, and the
                    // whole rect is compressed at quality 90 into memory.
                    YuvImage image = new YuvImage(data, stride, left, top, null);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int jpegQuality = 90;
                    image.compressToJpeg(rect, jpegQuality, baos);
                    byte[] bytes = baos.toByteArray();
                    android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                    // Decoding with inSampleSize 2 halves each side, so a 1920x1080 frame becomes
                    // a 960x540 bitmap with a quarter of the pixels.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    int rotate = preview.rotation;
                    // A rotation of 0 keeps the decoded bitmap. Any other angle builds a rotated
                    // copy, so 90 turns 960x540 into 540x960.
                    if (rotate != 0) {
                        android.graphics.Matrix matrix = new android.graphics.Matrix();
                        matrix.postRotate(rotate);
                        int x = 0;
                        int y = 0;
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        bitmap = Bitmap.createBitmap(bitmap, x, y, w, h, matrix, false);
                    }
                    try {
                        // The file goes in the activity's cache directory under a generated unique
                        // name and is then written at quality 100.
                        File temp = File.createTempFile("barcodeimage", ".jpg", caller.getCacheDir());
                        FileOutputStream fos = new FileOutputStream(temp);
                        int quality = 100;
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        bitmap.compress(format, quality, fos);
                        fos.close();
                        imagePath = temp.getAbsolutePath();
                    } catch (java.io.IOException e) {
                        Log.w("OooO", java.lang.String.valueOf(new StringBuilder("Unable to create temporary file and store bitmap! ").append(e)));
                    }
                }

                android.content.Intent result = new android.content.Intent("com.google.zxing.client.android.SCAN");
                result.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                result.putExtra("SCAN_RESULT", request.scanResult.text);
                ScanResult scanResult = request.scanResult;
                result.putExtra("SCAN_RESULT_FORMAT", scanResult.format.toString());
                byte[] rawBytes = scanResult.rawBytes;
                // Null or empty raw bytes add no extra, so a receiver must treat SCAN_RESULT_BYTES
                // as optional.
                if (rawBytes != null && rawBytes.length > 0) {
                    result.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map meta = scanResult.metadata;
                // With no metadata map, none of the four optional metadata extras are added.
                if (meta != null) {
                    ResultMetadataKey upcExtension = ResultMetadataKey.UPC_EAN_EXTENSION;
                    if (meta.containsKey(upcExtension)) {
                        Object extensionValue = meta.get(upcExtension);
                        result.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", extensionValue.toString());
                    }
                    ResultMetadataKey orientKey = ResultMetadataKey.ORIENTATION;
                    Object orientObj = meta.get(orientKey);
                    // The orientation may be any Number and is sent as an int; a missing key gives
                    // null and adds nothing.
                    Number orient = (Number) orientObj;
                    if (orient != null) {
                        int orientValue = orient.intValue();
                        result.putExtra("SCAN_RESULT_ORIENTATION", orientValue);
                    }
                    ResultMetadataKey ecKey = ResultMetadataKey.ERROR_CORRECTION_LEVEL;
                    Object ecObj = meta.get(ecKey);
                    String ecLevel = (String) ecObj;
                    if (ecLevel != null) {
                        result.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel);
                    }
                    ResultMetadataKey segKey = ResultMetadataKey.BYTE_SEGMENTS;
                    Object segObj = meta.get(segKey);
                    Iterable segments = (java.lang.Iterable) segObj;
                    if (segments != null) {
                        // Segments get keys numbered from 0 in iteration order, so three segments
                        // give SCAN_RESULT_BYTE_SEGMENTS_0 through SCAN_RESULT_BYTE_SEGMENTS_2.
                        int idx = 0;
                        java.util.Iterator iter = segments.iterator();
                        while (iter.hasNext()) {
                            byte[] segment = (byte[]) iter.next();
                            String key = "SCAN_RESULT_BYTE_SEGMENTS_" + idx;
                            result.putExtra(key, segment);
                            idx++;
                        }
                    }
                }
                if (imagePath != null) {
                    result.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // finishCapture is called only after the result is set.
                caller.setResult(android.app.Activity.RESULT_OK, result);
                holder.finishCapture();
                return;
            default:
                // The items are in reverse order compared with case 1: here the command is item1
                // and the executor is item2.
                Runnable command = (Runnable) item1;
                // Both items are checked for null before the try, so a null throws before the
                // command runs and before scheduleNext is reached.
                Intrinsics.checkNotNullParameter(command, "$command");
                TransactionExecutor taskTracker = (TransactionExecutor) item2;
                Intrinsics.checkNotNullParameter(taskTracker, "this$0");
                try {
                    command.run();
                    return;
                } finally {
                    taskTracker.scheduleNext();
                }
        }
    }
}
