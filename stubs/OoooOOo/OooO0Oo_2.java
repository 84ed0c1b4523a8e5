/** Stand-in name for androidx.customview.widget.Openable. */
package OoooOOo;

import androidx.customview.widget.Openable;

public interface OooO0Oo_2 extends Openable {
}
