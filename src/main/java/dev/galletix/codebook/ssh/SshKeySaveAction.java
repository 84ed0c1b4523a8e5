package dev.galletix.codebook.ssh;

/**
 * Receives the nine values the SSH key dialog saves: name, private key, public key, key type,
 * passphrase, host, username, remark and tag id.
 */
public interface SshKeySaveAction {
    void save(String first, String second, String third, Object fourth, String fifth, String sixth, String seventh, String eighth, Long ninth);
}
