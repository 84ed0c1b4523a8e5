/** Stand-in name for com.google.crypto.tink.monitoring.MonitoringAnnotations. */
package monitoring;

import com.google.crypto.tink.monitoring.MonitoringAnnotations;

public final class Annotations {
    public static final MonitoringAnnotations EMPTY = MonitoringAnnotations.EMPTY;

    private Annotations() {
    }
}
