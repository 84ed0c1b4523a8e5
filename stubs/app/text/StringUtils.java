/** Stand-in name for kotlin.text.StringsKt helpers; same as text.StringUtils. */
package app.text;

public class StringUtils extends text.StringUtils {
}
