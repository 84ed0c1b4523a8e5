/*
 * Turns one vault entity into a parameterised SQLite UPDATE for one of four tables, chosen by the
 * entityType fixed at construction. createQuery gives SQL that rewrites every column of the row
 * whose id matches. bind fills the SET placeholders in column-list order, then fills the final
 * WHERE placeholder with the same id. The two switches must map each entityType to the same table,
 * and bind expects the entity class and concrete DAO class that belong to that table. Strings may
 * be NULL, numbers, timestamps and enum codes are bound as longs, and null enums are rejected
 * before binding.
 */
package codebook.dao;

import kotlin.jvm.internal.Intrinsics;
import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import persistence.EntityAdapter;
import sql.SqlStatement;
import dev.galletix.codebook.model.enu.CardTypeEnum;
import dev.galletix.codebook.model.enu.OTPAlgorithmEnum;
import dev.galletix.codebook.model.enu.OTPTypeEnum;
import dev.galletix.codebook.model.enu.SexEnum;
import dev.galletix.codebook.model.enu.SshKeyTypeEnum;

import app.vault.BankCard;
import app.vault.Identity;
import app.vault.OtpAccount;
import app.vault.SshKey;

// Update statement shared by all entity kinds: 0 bank cards, 1 identities, 2 SSH keys, otherwise OTP entries.
public final class CodeBookUpdateAdapter extends EntityAdapter {
    /**
     * Both createQuery and bind read this value; any value other than 0, 1 or 2 reaches the
     * default branch of both and targets otps.
     */
    public final int entityType;
    /**
     * Only read in bind, cast to the per-kind DAO class; a DAO of another class makes that cast
     * throw ClassCastException.
     */
    public final CodeBookDao dao;

    public CodeBookUpdateAdapter(CodeBookDao dao, CodeBookDatabase_Impl database, int entityType) {
        super(database);
        this.entityType = entityType;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.entityType) {
            default: {
                // Sixteen placeholders: 15 SET values, then the WHERE id. There is no nullif here,
                // so id is set to the bound value itself. OR ABORT aborts the statement with an
                // error on a constraint failure, while a WHERE that matches no row updates nothing
                // and raises no error.
                return "UPDATE OR ABORT `otps` SET `id` = ?,`app_name` = ?,`account_name` = ?,`secret_key` = ?,`algorithm` = ?,`digits` = ?,`period` = ?,`issuer` = ?,`url` = ?,`remark` = ?,`created_at` = ?,`updated_at` = ?,`tag_id` = ?,`type` = ?,`counter` = ? WHERE `id` = ?";
            }
            case 1: {
                // Thirteen placeholders: 12 SET values plus the WHERE id; the same count applies
                // to ssh_keys and bank_cards.
                return "UPDATE OR ABORT `identities` SET `id` = ?,`name` = ?,`id_number` = ?,`gender` = ?,`birth_date` = ?,`address` = ?,`issuing_authority` = ?,`valid_period` = ?,`tag_id` = ?,`remark` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }
            case 2: {
                return "UPDATE OR ABORT `ssh_keys` SET `id` = ?,`name` = ?,`private_key` = ?,`public_key` = ?,`key_type` = ?,`passphrase` = ?,`host` = ?,`username` = ?,`tag_id` = ?,`remark` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }
            // Empty label: case 0 leaves the switch and reaches the bank_cards return below, which
            // no other branch reaches.
            case 0: 
        }
        return "UPDATE OR ABORT `bank_cards` SET `id` = ?,`bank_name` = ?,`card_number` = ?,`cardholder_name` = ?,`card_type` = ?,`expiry_date` = ?,`cvv` = ?,`phone_number` = ?,`tag_id` = ?,`remark` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
    }

    /**
     * Fills positions in createQuery's column order, then binds the id again for WHERE. Because
     * SET id and WHERE id both come from getId, an entity with id 7 yields SET `id` = 7 ... WHERE
     * `id` = 7, so this statement never changes a row's id and only overwrites row 7. bindString
     * takes (value, index), bindLong (index, value).
     */
    @Override
    public final void bind(SqlStatement updateStatement, Object object) {
        switch (this.entityType) {
            default: {
                // Throws ClassCastException unless object is an OtpAccount whenever entityType is
                // outside 0 to 2.
                OtpAccount otpAccount = (OtpAccount)object;
                updateStatement.bindLong(1, otpAccount.getId());
                // Each nullable string is checked so a null is written as SQL NULL rather than
                // passed to bindString.
                if (otpAccount.getAppName() == null) {
                    updateStatement.bindNull(2);
                } else {
                    updateStatement.bindString(otpAccount.getAppName(), 2);
                }
                if (otpAccount.getAccountName() == null) {
                    updateStatement.bindNull(3);
                } else {
                    updateStatement.bindString(otpAccount.getAccountName(), 3);
                }
                if (otpAccount.getSecretKey() == null) {
                    updateStatement.bindNull(4);
                } else {
                    updateStatement.bindString(otpAccount.getSecretKey(), 4);
                }
                // Requires OtpDao_Impl as dao; any other class throws here, with positions 1 to 4
                // already bound.
                Object converter = ((OtpDao_Impl)this.dao).otpCache;
                OTPAlgorithmEnum oTPAlgorithmEnum = otpAccount.getAlgorithm();
                // A null algorithm throws an exception naming enum, so the row is never updated
                // with a missing algorithm.
                Intrinsics.checkNotNullParameter(oTPAlgorithmEnum, "enum");
                updateStatement.bindLong(5, oTPAlgorithmEnum.getType());
                updateStatement.bindLong(6, otpAccount.getDigits());
                updateStatement.bindLong(7, otpAccount.getPeriod());
                if (otpAccount.getIssuer() == null) {
                    updateStatement.bindNull(8);
                } else {
                    updateStatement.bindString(otpAccount.getIssuer(), 8);
                }
                if (otpAccount.getUrl() == null) {
                    updateStatement.bindNull(9);
                } else {
                    updateStatement.bindString(otpAccount.getUrl(), 9);
                }
                if (otpAccount.getRemark() == null) {
                    updateStatement.bindNull(10);
                } else {
                    updateStatement.bindString(otpAccount.getRemark(), 10);
                }
                // Timestamps are bound as longs without null checks; updated_at is written exactly
                // as the entity holds it.
                updateStatement.bindLong(11, otpAccount.getCreatedAt());
                updateStatement.bindLong(12, otpAccount.getUpdatedAt());
                // In otps, tag_id is at 13, after the timestamps, unlike the other tables where it
                // is at 9.
                updateStatement.bindLong(13, otpAccount.getTagId());
                OTPTypeEnum oTPTypeEnum = otpAccount.getType();
                Intrinsics.checkNotNullParameter(oTPTypeEnum, "enum");
                // The OTP type's code comes from getValue, not getType.
                updateStatement.bindLong(14, oTPTypeEnum.getValue());
                updateStatement.bindLong(15, otpAccount.getCounter());
                // Position 16 is the WHERE id; it must follow counter at 15 to line up with the
                // query text.
                updateStatement.bindLong(16, otpAccount.getId());
                return;
            }
            case 1: {
                // Identity branch: SET positions 1 to 12, then the WHERE id at 13.
                Identity identity = (Identity)object;
                updateStatement.bindLong(1, identity.getId());
                if (identity.getName() == null) {
                    updateStatement.bindNull(2);
                } else {
                    updateStatement.bindString(identity.getName(), 2);
                }
                if (identity.getIdNumber() == null) {
                    updateStatement.bindNull(3);
                } else {
                    updateStatement.bindString(identity.getIdNumber(), 3);
                }
                // Requires IdentityDao_Impl as dao, otherwise ClassCastException.
                Object converter = ((IdentityDao_Impl)this.dao).__sexEnumConverter;
                SexEnum sexEnum = identity.getGender();
                // A null gender throws here, so gender is never updated to NULL.
                Intrinsics.checkNotNullParameter(sexEnum, "value");
                updateStatement.bindLong(4, sexEnum.getType());
                // Birth date is written as a long and cannot be NULL.
                updateStatement.bindLong(5, identity.getBirthDate());
                if (identity.getAddress() == null) {
                    updateStatement.bindNull(6);
                } else {
                    updateStatement.bindString(identity.getAddress(), 6);
                }
                if (identity.getIssuingAuthority() == null) {
                    updateStatement.bindNull(7);
                } else {
                    updateStatement.bindString(identity.getIssuingAuthority(), 7);
                }
                if (identity.getValidPeriod() == null) {
                    updateStatement.bindNull(8);
                } else {
                    updateStatement.bindString(identity.getValidPeriod(), 8);
                }
                // tag_id at 9, between valid_period and remark, as in the identities column list.
                updateStatement.bindLong(9, identity.getTagId());
                if (identity.getRemark() == null) {
                    updateStatement.bindNull(10);
                } else {
                    updateStatement.bindString(identity.getRemark(), 10);
                }
                updateStatement.bindLong(11, identity.getCreatedAt());
                updateStatement.bindLong(12, identity.getUpdatedAt());
                // The WHERE id at 13 selects the row to overwrite; it equals the SET id at
                // position 1.
                updateStatement.bindLong(13, identity.getId());
                return;
            }
            case 2: {
                // SSH key branch: private key, public key and passphrase are each written as text
                // or NULL.
                SshKey sshKey = (SshKey)object;
                updateStatement.bindLong(1, sshKey.getId());
                if (sshKey.getName() == null) {
                    updateStatement.bindNull(2);
                } else {
                    updateStatement.bindString(sshKey.getName(), 2);
                }
                if (sshKey.getPrivateKey() == null) {
                    updateStatement.bindNull(3);
                } else {
                    updateStatement.bindString(sshKey.getPrivateKey(), 3);
                }
                if (sshKey.getPublicKey() == null) {
                    updateStatement.bindNull(4);
                } else {
                    updateStatement.bindString(sshKey.getPublicKey(), 4);
                }
                // Requires SshKeyDao_Impl as dao, otherwise ClassCastException.
                Object converter = ((SshKeyDao_Impl)this.dao).__sshKeyTypeEnumConverter;
                SshKeyTypeEnum sshKeyTypeEnum = sshKey.getKeyType();
                Intrinsics.checkNotNullParameter(sshKeyTypeEnum, "value");
                // Key type is stored as its integer code from getType, after the null check.
                updateStatement.bindLong(5, sshKeyTypeEnum.getType());
                if (sshKey.getPassphrase() == null) {
                    updateStatement.bindNull(6);
                } else {
                    updateStatement.bindString(sshKey.getPassphrase(), 6);
                }
                if (sshKey.getHost() == null) {
                    updateStatement.bindNull(7);
                } else {
                    updateStatement.bindString(sshKey.getHost(), 7);
                }
                if (sshKey.getUsername() == null) {
                    updateStatement.bindNull(8);
                } else {
                    updateStatement.bindString(sshKey.getUsername(), 8);
                }
                updateStatement.bindLong(9, sshKey.getTagId());
                if (sshKey.getRemark() == null) {
                    updateStatement.bindNull(10);
                } else {
                    updateStatement.bindString(sshKey.getRemark(), 10);
                }
                updateStatement.bindLong(11, sshKey.getCreatedAt());
                updateStatement.bindLong(12, sshKey.getUpdatedAt());
                // WHERE id at 13, the same value bound at position 1.
                updateStatement.bindLong(13, sshKey.getId());
                return;
            }
            case 0: 
        }
        // Reached only for entityType 0, since every other branch returns; casts the object to
        // BankCard.
        BankCard bankCard = (BankCard)object;
        updateStatement.bindLong(1, bankCard.getId());
        if (bankCard.getBankName() == null) {
            updateStatement.bindNull(2);
        } else {
            updateStatement.bindString(bankCard.getBankName(), 2);
        }
        if (bankCard.getCardNumber() == null) {
            updateStatement.bindNull(3);
        } else {
            updateStatement.bindString(bankCard.getCardNumber(), 3);
        }
        if (bankCard.getCardholderName() == null) {
            updateStatement.bindNull(4);
        } else {
            updateStatement.bindString(bankCard.getCardholderName(), 4);
        }
        // Requires BankCardDao_Impl as dao, otherwise ClassCastException.
        Object converter = ((BankCardDao_Impl)this.dao).__cardTypeEnumConverter;
        CardTypeEnum cardTypeEnum = bankCard.getCardType();
        Intrinsics.checkNotNullParameter(cardTypeEnum, "value");
        // Card type is stored as its integer code; a null card type throws in the check above.
        updateStatement.bindLong(5, cardTypeEnum.getType());
        // Expiry date, CVV and phone number are text columns, each set to NULL when absent.
        if (bankCard.getExpiryDate() == null) {
            updateStatement.bindNull(6);
        } else {
            updateStatement.bindString(bankCard.getExpiryDate(), 6);
        }
        if (bankCard.getCvv() == null) {
            updateStatement.bindNull(7);
        } else {
            updateStatement.bindString(bankCard.getCvv(), 7);
        }
        if (bankCard.getPhoneNumber() == null) {
            updateStatement.bindNull(8);
        } else {
            updateStatement.bindString(bankCard.getPhoneNumber(), 8);
        }
        updateStatement.bindLong(9, bankCard.getTagId());
        if (bankCard.getRemark() == null) {
            updateStatement.bindNull(10);
        } else {
            updateStatement.bindString(bankCard.getRemark(), 10);
        }
        updateStatement.bindLong(11, bankCard.getCreatedAt());
        updateStatement.bindLong(12, bankCard.getUpdatedAt());
        // WHERE id at 13; with the SET id at 1 it keeps the card's id unchanged.
        updateStatement.bindLong(13, bankCard.getId());
    }
}
