/*
 * Immutable width and height pair that scales one size to another by aspect ratio and orders sizes
 * by area.
 */
package app.scanner;

public final class ScreenSize implements Comparable {
    public final int width;
    public final int height;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Cross-multiplies to compare aspect ratios without division. Example: 4x3 into 100x100 gives
     * 400 <= 300 false, so the result is 133x100, with integer division truncating.
     */
    public final ScreenSize scaleToFit(ScreenSize target) {
        int targetHeight = target.height;
        int width = this.width;
        int targetWidth = target.width;
        int height = this.height;
        if (width * targetHeight <= targetWidth * height) {
            return new ScreenSize(targetWidth, (height * targetWidth) / width);
        }
        return new ScreenSize((width * targetHeight) / height, targetHeight);
    }

    /**
     * Same comparison with the test reversed. Example: 4x3 into 100x100 gives 400 >= 300, so the
     * result is 100x75.
     */
    public final ScreenSize scaleToFill(ScreenSize target) {
        int targetHeight = target.height;
        int width = this.width;
        int targetWidth = target.width;
        int height = this.height;
        if (width * targetHeight >= targetWidth * height) {
            return new ScreenSize(targetWidth, (height * targetWidth) / width);
        }
        return new ScreenSize((width * targetHeight) / height, targetHeight);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        ScreenSize screenSize = (ScreenSize) obj;
        int otherArea = screenSize.height * screenSize.width;
        int area = this.width * this.height;
        if (otherArea < area) {
            return 1;
        }
        if (otherArea > area) {
            return -1;
        }
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScreenSize.class != obj.getClass()) {
            return false;
        }
        ScreenSize screenSize = (ScreenSize) obj;
        return this.width == screenSize.width && this.height == screenSize.height;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equals 31 times width plus height, e.g. 2x3 gives 65, consistent with equals on both
        // fields.
        return this.height + (this.width * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.width);
        sb.append('x');
        sb.append(this.height);
        return sb.toString();
    }
}
