/*
 * Lets one implementation serve three dialog interfaces. Their submit and save methods are given
 * default bodies that forward all nine arguments unchanged and in the same order to the single
 * abstract saveEntry.
 */
package app.ui;

/**
 * The save callback of the detail sheets' edit dialogs (bank card, identity, SSH key): each dialog
 * hands over its nine values under its own name (submit or save), and they all arrive in saveEntry.
 */
public interface EntrySubmitter extends app.callback.BankCardSubmitter, identity.IdentitySubmitter, dev.galletix.codebook.ssh.SshKeySaveAction {
    /**
     * The values arrive exactly as the dialog passed them, nulls included, so any checking is up
     * to the implementer.
     */
    void saveEntry(String first, String second, String third, Object fourth, String fifth, String sixth, String seventh, String eighth, Long ninth);

    @Override
    default void submit(String first, String second, String third, Object fourth, String fifth, String sixth, String seventh, String eighth, Long ninth) {
        saveEntry(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
    }

    @Override
    default void save(String first, String second, String third, Object fourth, String fifth, String sixth, String seventh, String eighth, Long ninth) {
        saveEntry(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
    }
}
