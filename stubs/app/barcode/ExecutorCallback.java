/** Stand-in name for the library callback the executor hand-off delivers. */
package app.barcode;

public interface ExecutorCallback extends Runnable {
}
