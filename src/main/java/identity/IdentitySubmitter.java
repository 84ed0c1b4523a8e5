/*
 * The callback the identity dialog hands its saved values to; the birth date arrives untyped as
 * Object and the tag id as a boxed Long.
 */
package identity;

/**
 * Receives the nine values the identity dialog saves: name, ID number, gender, birth date, address,
 * valid period, issuing authority, remark and tag id.
 */
public interface IdentitySubmitter {
    void submit(String first, String second, String third, Object fourth, String fifth, String sixth, String seventh, String eighth, Long ninth);
}
