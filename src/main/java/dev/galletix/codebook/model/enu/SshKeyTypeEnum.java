/*
 * Enumerates the SSH key types, from plain RSA to FIDO2 security-key variants. Each carries a
 * numeric type from 0 to 9, a display name, the algorithm identifier written in SSH key and
 * signature data, and a Chinese description shown alongside.
 */
package dev.galletix.codebook.model.enu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.parsing.SshKeyTypeParser;

/**
 * SSH 密钥类型
 *
 * SSH key type
 * @property type Int value
 * @property displayName 名称 Display name
 * @property algorithmId 算法ID Algorithm identifier
 * @property description 描述 Description
 */
public enum SshKeyTypeEnum {
    /**
     * The two rsa-sha2 entries name signature algorithms that use the same RSA key format as
     * ssh-rsa but sign with SHA-256 or SHA-512.
     */
    RSA(0,"RSA","ssh-rsa","RSA 密钥，传统方式，兼容性强"),
    RSA_SHA2_256(1,"RSA-SHA2-256","rsa-sha2-256","RSA 使用 SHA-2（256）签名，更安全"),
    RSA_SHA2_512(2,"RSA-SHA2-512","rsa-sha2-512","RSA 使用 SHA-2（512）签名，安全性更高"),
    DSA(3,"DSA","ssh-dss","已废弃的 DSA 密钥类型，不推荐使用"),
    ECDSA_NISTP256(4,"ECDSA P-256","ecdsa-sha2-nistp256","ECDSA，使用 NIST P-256 曲线"),
    ECDSA_NISTP384(5,"ECDSA P-384","ecdsa-sha2-nistp384","ECDSA，使用 NIST P-384 曲线"),
    ECDSA_NISTP521(6,"ECDSA P-521","ecdsa-sha2-nistp521","ECDSA，使用 NIST P-521 曲线"),
    ED25519(7,"ED25519","ssh-ed25519","新一代高性能椭圆曲线算法，推荐使用"),

    SK_ECDSA(8,"FIDO2 ECDSA","sk-ecdsa-sha2-nistp256@openssh.com","基于 FIDO2 的 ECDSA 密钥，需要硬件支持"),
    SK_ED25519(9,"FIDO2 ED25519","sk-ssh-ed25519@openssh.com","基于 FIDO2 的 ED25519 密钥，需要硬件支持");

    /**
     * entries is built once from values(), so it follows declaration order, and type matches each
     * constant's ordinal.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    private final int type;
    private final String displayName;
    private final String algorithmId;
    private final String description;

    SshKeyTypeEnum (int type,String displayName,String algorithmId,String description) {
        this.type = type;
        this.displayName = displayName;
        this.algorithmId = algorithmId;
        this.description = description;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getAlgorithmId() {
        return algorithmId;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final int getType() {
        return type;
    }

    public static final class Companion {
    }
}
