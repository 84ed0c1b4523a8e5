/** R8 outline helper (no library twin): string concatenation. */
package strings;

public class StringConcat {
    public static String concat(String first, String second) {
        return first + second;
    }
}
