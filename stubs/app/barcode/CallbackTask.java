/** Stand-in name for the library Runnable that runs a callback on its holder's executor (kind 0). */
package app.barcode;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final ExecutorCallback callback;
    public final CallbackHolder holder;

    public CallbackTask(int kind, ExecutorCallback callback, CallbackHolder holder) {
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void run() {
        callback.run();
    }
}
