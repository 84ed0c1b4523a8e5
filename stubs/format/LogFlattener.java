/** Stand-in name for com.elvishew.xlog.flattener.Flattener2. */
package format;

import com.elvishew.xlog.flattener.Flattener2;

public interface LogFlattener extends Flattener2 {
}
