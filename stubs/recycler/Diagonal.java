/** Stand-in for androidx.recyclerview.widget.DiffUtil.Diagonal (package-private there). */
package recycler;

public final class Diagonal {
    public final int x;
    public final int y;
    public final int size;

    public Diagonal(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
