/** Stand-in name for a pager's position holder (setPosition). */
package controls;

public class PagerController {
    public int position;

    public void setPosition(int position) {
        this.position = position;
    }
}
