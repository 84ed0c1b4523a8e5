package app.scan.result;

/** 点发现通知回调接口 */
public interface ScanPointCallback {
    /**
     * 当发现新扫描点时的回调
     * @param point 新发现的扫描点
     */
    void onPointFound(ScanPoint point);
}
