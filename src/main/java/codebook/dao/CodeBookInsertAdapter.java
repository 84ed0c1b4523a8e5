/*
 * Turns one vault entity into a parameterised SQLite INSERT for one of four tables, with the table
 * fixed by the entityType given at construction. createQuery returns the SQL text and bind fills
 * its placeholders from an entity object. Both switches must therefore map the same entityType to
 * the same table and keep positions in column-list order. Nullable strings are written as NULL or
 * text, and numbers and enum codes are written as longs. The dao passed in must be the concrete
 * DAO class that bind casts to for that entityType, and the object passed to bind must be the
 * matching entity class.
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

// Insert statement shared by all entity kinds: 0 bank cards, 1 identities, 2 SSH keys, otherwise OTP entries.
public final class CodeBookInsertAdapter extends EntityAdapter {
    /**
     * Both createQuery and bind read this value, so they agree on the table; any value other than
     * 0, 1 or 2, such as 3 or -1, lands in the default branch of both switches and targets otps.
     */
    public final int entityType;
    /**
     * Only read in bind, where it is cast to the per-kind DAO class to reach a converter field; a
     * DAO of the wrong class makes that cast throw ClassCastException.
     */
    public final CodeBookDao dao;

    public CodeBookInsertAdapter(CodeBookDao dao, CodeBookDatabase_Impl database, int entityType) {
        super(database);
        this.entityType = entityType;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.entityType) {
            default: {
                // Fifteen placeholders. nullif(?, 0) stores an id bound as 0 as NULL, while any
                // other id is inserted as given. OR ABORT makes a constraint failure, such as a
                // duplicate id, abort this statement with an error and undo its changes.
                return "INSERT OR ABORT INTO `otps` (`id`,`app_name`,`account_name`,`secret_key`,`algorithm`,`digits`,`period`,`issuer`,`url`,`remark`,`created_at`,`updated_at`,`tag_id`,`type`,`counter`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 1: {
                return "INSERT OR ABORT INTO `identities` (`id`,`name`,`id_number`,`gender`,`birth_date`,`address`,`issuing_authority`,`valid_period`,`tag_id`,`remark`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 2: {
                return "INSERT OR ABORT INTO `ssh_keys` (`id`,`name`,`private_key`,`public_key`,`key_type`,`passphrase`,`host`,`username`,`tag_id`,`remark`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }
            // Empty label: case 0 drops out of the switch to the bank_cards return below, the only
            // path that reaches it since every other branch returns.
            case 0: 
        }
        // Twelve placeholders, in the same order bind uses for BankCard.
        return "INSERT OR ABORT INTO `bank_cards` (`id`,`bank_name`,`card_number`,`cardholder_name`,`card_type`,`expiry_date`,`cvv`,`phone_number`,`tag_id`,`remark`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Writes each field of object into the placeholder whose position matches its column in
     * createQuery's list, so the statement must be built from that query text. Note the argument
     * order: bindLong takes (index, value) while bindString takes (value, index).
     */
    @Override
    public final void bind(SqlStatement insertStatement, Object object) {
        switch (this.entityType) {
            default: {
                // Throws ClassCastException unless the caller passes an OtpAccount whenever
                // entityType is outside 0 to 2.
                OtpAccount otpAccount = (OtpAccount)object;
                // Position 1 is the id; an id of 0 becomes NULL in the database through nullif.
                insertStatement.bindLong(1, otpAccount.getId());
                // Each nullable string is tested first, so a null becomes an SQL NULL instead of
                // reaching bindString.
                if (otpAccount.getAppName() == null) {
                    insertStatement.bindNull(2);
                } else {
                    insertStatement.bindString(otpAccount.getAppName(), 2);
                }
                if (otpAccount.getAccountName() == null) {
                    insertStatement.bindNull(3);
                } else {
                    insertStatement.bindString(otpAccount.getAccountName(), 3);
                }
                if (otpAccount.getSecretKey() == null) {
                    insertStatement.bindNull(4);
                } else {
                    insertStatement.bindString(otpAccount.getSecretKey(), 4);
                }
                // The cast ties this branch to OtpDao_Impl: any other DAO class throws here, after
                // only positions 1 to 4 have been bound.
                Object converter = ((OtpDao_Impl)this.dao).otpCache;
                OTPAlgorithmEnum oTPAlgorithmEnum = otpAccount.getAlgorithm();
                // Fails with an exception naming the parameter enum when the algorithm is null, so
                // a missing algorithm stops the bind rather than writing NULL.
                Intrinsics.checkNotNullParameter(oTPAlgorithmEnum, "enum");
                // The algorithm is stored as its integer code from getType.
                insertStatement.bindLong(5, oTPAlgorithmEnum.getType());
                insertStatement.bindLong(6, otpAccount.getDigits());
                insertStatement.bindLong(7, otpAccount.getPeriod());
                if (otpAccount.getIssuer() == null) {
                    insertStatement.bindNull(8);
                } else {
                    insertStatement.bindString(otpAccount.getIssuer(), 8);
                }
                if (otpAccount.getUrl() == null) {
                    insertStatement.bindNull(9);
                } else {
                    insertStatement.bindString(otpAccount.getUrl(), 9);
                }
                if (otpAccount.getRemark() == null) {
                    insertStatement.bindNull(10);
                } else {
                    insertStatement.bindString(otpAccount.getRemark(), 10);
                }
                // Both timestamps are plain longs and are never null-checked.
                insertStatement.bindLong(11, otpAccount.getCreatedAt());
                insertStatement.bindLong(12, otpAccount.getUpdatedAt());
                // In otps, tag_id comes at 13, after the timestamps, whereas the other three
                // tables place it at 9; position numbers must follow each table's own column list.
                insertStatement.bindLong(13, otpAccount.getTagId());
                OTPTypeEnum oTPTypeEnum = otpAccount.getType();
                Intrinsics.checkNotNullParameter(oTPTypeEnum, "enum");
                // The OTP type uses getValue, not getType, for its stored code.
                insertStatement.bindLong(14, oTPTypeEnum.getValue());
                // counter is the last of the 15 placeholders.
                insertStatement.bindLong(15, otpAccount.getCounter());
                return;
            }
            case 1: {
                // Identity branch: 12 positions, matching the identities column list.
                Identity identity = (Identity)object;
                insertStatement.bindLong(1, identity.getId());
                if (identity.getName() == null) {
                    insertStatement.bindNull(2);
                } else {
                    insertStatement.bindString(identity.getName(), 2);
                }
                if (identity.getIdNumber() == null) {
                    insertStatement.bindNull(3);
                } else {
                    insertStatement.bindString(identity.getIdNumber(), 3);
                }
                // Requires IdentityDao_Impl as dao, otherwise ClassCastException.
                Object converter = ((IdentityDao_Impl)this.dao).__sexEnumConverter;
                SexEnum sexEnum = identity.getGender();
                // A null gender fails this check, so gender is never stored as NULL.
                Intrinsics.checkNotNullParameter(sexEnum, "value");
                insertStatement.bindLong(4, sexEnum.getType());
                // Birth date is bound as a long, not a string, and cannot be NULL here.
                insertStatement.bindLong(5, identity.getBirthDate());
                if (identity.getAddress() == null) {
                    insertStatement.bindNull(6);
                } else {
                    insertStatement.bindString(identity.getAddress(), 6);
                }
                if (identity.getIssuingAuthority() == null) {
                    insertStatement.bindNull(7);
                } else {
                    insertStatement.bindString(identity.getIssuingAuthority(), 7);
                }
                if (identity.getValidPeriod() == null) {
                    insertStatement.bindNull(8);
                } else {
                    insertStatement.bindString(identity.getValidPeriod(), 8);
                }
                // tag_id sits at 9 here, between valid_period and remark.
                insertStatement.bindLong(9, identity.getTagId());
                if (identity.getRemark() == null) {
                    insertStatement.bindNull(10);
                } else {
                    insertStatement.bindString(identity.getRemark(), 10);
                }
                insertStatement.bindLong(11, identity.getCreatedAt());
                insertStatement.bindLong(12, identity.getUpdatedAt());
                return;
            }
            case 2: {
                // SSH key branch: private key, public key and passphrase are each written as text
                // or NULL.
                SshKey sshKey = (SshKey)object;
                insertStatement.bindLong(1, sshKey.getId());
                if (sshKey.getName() == null) {
                    insertStatement.bindNull(2);
                } else {
                    insertStatement.bindString(sshKey.getName(), 2);
                }
                if (sshKey.getPrivateKey() == null) {
                    insertStatement.bindNull(3);
                } else {
                    insertStatement.bindString(sshKey.getPrivateKey(), 3);
                }
                if (sshKey.getPublicKey() == null) {
                    insertStatement.bindNull(4);
                } else {
                    insertStatement.bindString(sshKey.getPublicKey(), 4);
                }
                // Requires SshKeyDao_Impl as dao, otherwise ClassCastException.
                Object converter = ((SshKeyDao_Impl)this.dao).__sshKeyTypeEnumConverter;
                SshKeyTypeEnum sshKeyTypeEnum = sshKey.getKeyType();
                Intrinsics.checkNotNullParameter(sshKeyTypeEnum, "value");
                // Key type is stored as the integer from getType, after the null check above.
                insertStatement.bindLong(5, sshKeyTypeEnum.getType());
                if (sshKey.getPassphrase() == null) {
                    insertStatement.bindNull(6);
                } else {
                    insertStatement.bindString(sshKey.getPassphrase(), 6);
                }
                if (sshKey.getHost() == null) {
                    insertStatement.bindNull(7);
                } else {
                    insertStatement.bindString(sshKey.getHost(), 7);
                }
                if (sshKey.getUsername() == null) {
                    insertStatement.bindNull(8);
                } else {
                    insertStatement.bindString(sshKey.getUsername(), 8);
                }
                insertStatement.bindLong(9, sshKey.getTagId());
                if (sshKey.getRemark() == null) {
                    insertStatement.bindNull(10);
                } else {
                    insertStatement.bindString(sshKey.getRemark(), 10);
                }
                insertStatement.bindLong(11, sshKey.getCreatedAt());
                insertStatement.bindLong(12, sshKey.getUpdatedAt());
                return;
            }
            case 0: 
        }
        // Reached only for entityType 0, since every other branch returns; casts the object to
        // BankCard.
        BankCard bankCard = (BankCard)object;
        insertStatement.bindLong(1, bankCard.getId());
        if (bankCard.getBankName() == null) {
            insertStatement.bindNull(2);
        } else {
            insertStatement.bindString(bankCard.getBankName(), 2);
        }
        if (bankCard.getCardNumber() == null) {
            insertStatement.bindNull(3);
        } else {
            insertStatement.bindString(bankCard.getCardNumber(), 3);
        }
        if (bankCard.getCardholderName() == null) {
            insertStatement.bindNull(4);
        } else {
            insertStatement.bindString(bankCard.getCardholderName(), 4);
        }
        // Requires BankCardDao_Impl as dao, otherwise ClassCastException.
        Object converter = ((BankCardDao_Impl)this.dao).__cardTypeEnumConverter;
        CardTypeEnum cardTypeEnum = bankCard.getCardType();
        Intrinsics.checkNotNullParameter(cardTypeEnum, "value");
        // Card type is stored as its integer code; a null card type throws in the check above
        // instead.
        insertStatement.bindLong(5, cardTypeEnum.getType());
        // Expiry date and CVV are text columns here, each NULL when absent.
        if (bankCard.getExpiryDate() == null) {
            insertStatement.bindNull(6);
        } else {
            insertStatement.bindString(bankCard.getExpiryDate(), 6);
        }
        if (bankCard.getCvv() == null) {
            insertStatement.bindNull(7);
        } else {
            insertStatement.bindString(bankCard.getCvv(), 7);
        }
        if (bankCard.getPhoneNumber() == null) {
            insertStatement.bindNull(8);
        } else {
            insertStatement.bindString(bankCard.getPhoneNumber(), 8);
        }
        insertStatement.bindLong(9, bankCard.getTagId());
        if (bankCard.getRemark() == null) {
            insertStatement.bindNull(10);
        } else {
            insertStatement.bindString(bankCard.getRemark(), 10);
        }
        // created_at and updated_at fill the last two of the 12 positions.
        insertStatement.bindLong(11, bankCard.getCreatedAt());
        insertStatement.bindLong(12, bankCard.getUpdatedAt());
    }
}
