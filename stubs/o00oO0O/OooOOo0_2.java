/** Stand-in name for androidx.recyclerview.widget.DiffUtil.Diagonal (x, y, size; package-private there). */
package o00oO0O;

public final class OooOOo0_2 {
    /** x. */
    public final int OooO00o;
    /** y. */
    public final int OooO0O0;
    /** size. */
    public final int OooO0OO;

    public OooOOo0_2(int x, int y, int size) {
        this.OooO00o = x;
        this.OooO0O0 = y;
        this.OooO0OO = size;
    }
}
