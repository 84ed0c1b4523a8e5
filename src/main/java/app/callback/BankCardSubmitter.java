/*
 * A one-method callback whose fourth value is an Object and whose ninth is a boxed Long, so both
 * may arrive as null.
 */
package app.callback;

/**
 * Receives the nine values the bank card dialog saves: bank name, card number, cardholder, card
 * type, CVV, expiry date, phone number, remark and tag id.
 */
public interface BankCardSubmitter {
    void submit(String first, String second, String third, Object fourth, String fifth, String sixth, String seventh, String eighth, Long ninth);
}
