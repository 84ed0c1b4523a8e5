/*
 * A single-method callback, so a lambda can serve as it; keyType is untyped, and tagId is a boxed
 * Long, so it can carry null.
 */
package dev.galletix.codebook.ssh;

/**
 * Receives the nine values the SSH key dialog saves: name, private key, public key, key type,
 * passphrase, host, username, remark and tag id.
 */
public interface SshKeySaveAction {
    void save(String name, String privateKey, String publicKey, Object keyType, String passphrase, String host, String username, String remark, Long tagId);
}
