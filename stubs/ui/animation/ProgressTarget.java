/** Stand-in name for the Material navigation indicator's animation target (receives progress and a factor). */
package ui.animation;

public interface ProgressTarget {
    void onProgress(float progress, float factor);
}
