/** Stand-in name for kotlin.text.StringsKt helpers; same as text.StringUtils. */
package strings;

public class StringUtils extends text.StringUtils {
}
