package codebook.dao;

import kotlin.jvm.internal.Intrinsics;
import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;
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
public final class CodeBookUpdateAdapter extends o0ooOO0.OooOO0_2 {
    /**
     * Chooses both the table and the binding branch. Values other than 0, 1 and 2 fall to the OTP
     * default, so 3 or -1 write the otps table.
     */
    public final int entityType;
    /**
     * Must be the DAO class matching entityType. The binding code casts it to that class and
     * throws ClassCastException on a mismatch.
     */
    public final CodeBookDao dao;

    public CodeBookUpdateAdapter(CodeBookDao dao, CodeBookDatabase_Impl database, int entityType) {
        super(database);
        this.entityType = entityType;
        this.dao = dao;
    }

    @Override
    public final String OooO0OO() {
        // Case 0 is empty and leaves the switch, so bank cards use the statement after it.
        switch (this.entityType) {
            default: {
                // Sixteen placeholders: fifteen SET values plus the WHERE id. Unlike the other
                // tables, tag_id sits at 13, after updated_at.
                return "UPDATE OR ABORT `otps` SET `id` = ?,`app_name` = ?,`account_name` = ?,`secret_key` = ?,`algorithm` = ?,`digits` = ?,`period` = ?,`issuer` = ?,`url` = ?,`remark` = ?,`created_at` = ?,`updated_at` = ?,`tag_id` = ?,`type` = ?,`counter` = ? WHERE `id` = ?";
            }
            case 1: {
                return "UPDATE OR ABORT `identities` SET `id` = ?,`name` = ?,`id_number` = ?,`gender` = ?,`birth_date` = ?,`address` = ?,`issuing_authority` = ?,`valid_period` = ?,`tag_id` = ?,`remark` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }
            case 2: {
                return "UPDATE OR ABORT `ssh_keys` SET `id` = ?,`name` = ?,`private_key` = ?,`public_key` = ?,`key_type` = ?,`passphrase` = ?,`host` = ?,`username` = ?,`tag_id` = ?,`remark` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }
            case 0: 
        }
        // OR ABORT fails this statement and undoes its changes on a constraint violation. An
        // entity whose id matches no row updates nothing.
        return "UPDATE OR ABORT `bank_cards` SET `id` = ?,`bank_name` = ?,`card_number` = ?,`cardholder_name` = ?,`card_type` = ?,`expiry_date` = ?,`cvv` = ?,`phone_number` = ?,`tag_id` = ?,`remark` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
    }

    @Override
    public final void OooOO0o(o0OO00O.OooOO0_2 statement, Object object) {
        // Placeholder indexes must match the column order in the SQL text for the same entityType.
        // A shifted index would write values into the wrong columns.
        switch (this.entityType) {
            default: {
                // The object must be an OtpAccount here; any other type throws ClassCastException.
                OtpAccount otpAccount = (OtpAccount)object;
                statement.OooO0oo(1, otpAccount.getId());
                if (otpAccount.getAppName() == null) {
                    statement.OooOOO0(2);
                } else {
                    statement.OooOOO(otpAccount.getAppName(), 2);
                }
                if (otpAccount.getAccountName() == null) {
                    statement.OooOOO0(3);
                } else {
                    statement.OooOOO(otpAccount.getAccountName(), 3);
                }
                if (otpAccount.getSecretKey() == null) {
                    statement.OooOOO0(4);
                } else {
                    statement.OooOOO(otpAccount.getSecretKey(), 4);
                }
                Object converter = ((OtpDao_Impl)this.dao).otpCache;
                OTPAlgorithmEnum oTPAlgorithmEnum = otpAccount.getAlgorithm();
                // The algorithm must not be null, since getType() is called on it right after this
                // check.
                Intrinsics.checkNotNullParameter(oTPAlgorithmEnum, "enum");
                statement.OooO0oo(5, oTPAlgorithmEnum.getType());
                statement.OooO0oo(6, otpAccount.getDigits());
                statement.OooO0oo(7, otpAccount.getPeriod());
                if (otpAccount.getIssuer() == null) {
                    statement.OooOOO0(8);
                } else {
                    statement.OooOOO(otpAccount.getIssuer(), 8);
                }
                if (otpAccount.getUrl() == null) {
                    statement.OooOOO0(9);
                } else {
                    statement.OooOOO(otpAccount.getUrl(), 9);
                }
                if (otpAccount.getRemark() == null) {
                    statement.OooOOO0(10);
                } else {
                    statement.OooOOO(otpAccount.getRemark(), 10);
                }
                statement.OooO0oo(11, otpAccount.getCreatedAt());
                statement.OooO0oo(12, otpAccount.getUpdatedAt());
                statement.OooO0oo(13, otpAccount.getTagId());
                OTPTypeEnum oTPTypeEnum = otpAccount.getType();
                // Same rule for the OTP type. Its getValue(), not getType(), is stored at index
                // 14.
                Intrinsics.checkNotNullParameter(oTPTypeEnum, "enum");
                statement.OooO0oo(14, oTPTypeEnum.getValue());
                statement.OooO0oo(15, otpAccount.getCounter());
                // The WHERE id reuses the entity's id, so SET id = ? rewrites the key with its own
                // value and never moves the row.
                statement.OooO0oo(16, otpAccount.getId());
                return;
            }
            case 1: {
                Identity identity = (Identity)object;
                statement.OooO0oo(1, identity.getId());
                if (identity.getName() == null) {
                    statement.OooOOO0(2);
                } else {
                    statement.OooOOO(identity.getName(), 2);
                }
                if (identity.getIdNumber() == null) {
                    statement.OooOOO0(3);
                } else {
                    statement.OooOOO(identity.getIdNumber(), 3);
                }
                Object converter = ((IdentityDao_Impl)this.dao).__sexEnumConverter;
                SexEnum sexEnum = identity.getGender();
                // Gender must not be null; its getType() fills the gender column.
                Intrinsics.checkNotNullParameter(sexEnum, "value");
                statement.OooO0oo(4, sexEnum.getType());
                statement.OooO0oo(5, identity.getBirthDate());
                if (identity.getAddress() == null) {
                    statement.OooOOO0(6);
                } else {
                    statement.OooOOO(identity.getAddress(), 6);
                }
                if (identity.getIssuingAuthority() == null) {
                    statement.OooOOO0(7);
                } else {
                    statement.OooOOO(identity.getIssuingAuthority(), 7);
                }
                if (identity.getValidPeriod() == null) {
                    statement.OooOOO0(8);
                } else {
                    statement.OooOOO(identity.getValidPeriod(), 8);
                }
                statement.OooO0oo(9, identity.getTagId());
                if (identity.getRemark() == null) {
                    statement.OooOOO0(10);
                } else {
                    statement.OooOOO(identity.getRemark(), 10);
                }
                statement.OooO0oo(11, identity.getCreatedAt());
                statement.OooO0oo(12, identity.getUpdatedAt());
                // Index 13 is the WHERE id. Identities, SSH keys and bank cards all have twelve
                // SET columns.
                statement.OooO0oo(13, identity.getId());
                return;
            }
            case 2: {
                SshKey sshKey = (SshKey)object;
                statement.OooO0oo(1, sshKey.getId());
                if (sshKey.getName() == null) {
                    statement.OooOOO0(2);
                } else {
                    statement.OooOOO(sshKey.getName(), 2);
                }
                if (sshKey.getPrivateKey() == null) {
                    statement.OooOOO0(3);
                } else {
                    statement.OooOOO(sshKey.getPrivateKey(), 3);
                }
                if (sshKey.getPublicKey() == null) {
                    statement.OooOOO0(4);
                } else {
                    statement.OooOOO(sshKey.getPublicKey(), 4);
                }
                Object converter = ((SshKeyDao_Impl)this.dao).__sshKeyTypeEnumConverter;
                SshKeyTypeEnum sshKeyTypeEnum = sshKey.getKeyType();
                // Key type must not be null; its getType() goes to index 5.
                Intrinsics.checkNotNullParameter(sshKeyTypeEnum, "value");
                statement.OooO0oo(5, sshKeyTypeEnum.getType());
                if (sshKey.getPassphrase() == null) {
                    statement.OooOOO0(6);
                } else {
                    statement.OooOOO(sshKey.getPassphrase(), 6);
                }
                if (sshKey.getHost() == null) {
                    statement.OooOOO0(7);
                } else {
                    statement.OooOOO(sshKey.getHost(), 7);
                }
                if (sshKey.getUsername() == null) {
                    statement.OooOOO0(8);
                } else {
                    statement.OooOOO(sshKey.getUsername(), 8);
                }
                statement.OooO0oo(9, sshKey.getTagId());
                if (sshKey.getRemark() == null) {
                    statement.OooOOO0(10);
                } else {
                    statement.OooOOO(sshKey.getRemark(), 10);
                }
                statement.OooO0oo(11, sshKey.getCreatedAt());
                statement.OooO0oo(12, sshKey.getUpdatedAt());
                statement.OooO0oo(13, sshKey.getId());
                return;
            }
            case 0: 
        }
        // Reached for entityType 0 only, since every other branch returns inside the switch.
        BankCard bankCard = (BankCard)object;
        statement.OooO0oo(1, bankCard.getId());
        if (bankCard.getBankName() == null) {
            statement.OooOOO0(2);
        } else {
            statement.OooOOO(bankCard.getBankName(), 2);
        }
        if (bankCard.getCardNumber() == null) {
            statement.OooOOO0(3);
        } else {
            statement.OooOOO(bankCard.getCardNumber(), 3);
        }
        if (bankCard.getCardholderName() == null) {
            statement.OooOOO0(4);
        } else {
            statement.OooOOO(bankCard.getCardholderName(), 4);
        }
        Object converter = ((BankCardDao_Impl)this.dao).__cardTypeEnumConverter;
        CardTypeEnum cardTypeEnum = bankCard.getCardType();
        // Card type must not be null, because getType() is read next.
        Intrinsics.checkNotNullParameter(cardTypeEnum, "value");
        statement.OooO0oo(5, cardTypeEnum.getType());
        if (bankCard.getExpiryDate() == null) {
            statement.OooOOO0(6);
        } else {
            statement.OooOOO(bankCard.getExpiryDate(), 6);
        }
        if (bankCard.getCvv() == null) {
            statement.OooOOO0(7);
        } else {
            statement.OooOOO(bankCard.getCvv(), 7);
        }
        if (bankCard.getPhoneNumber() == null) {
            statement.OooOOO0(8);
        } else {
            statement.OooOOO(bankCard.getPhoneNumber(), 8);
        }
        statement.OooO0oo(9, bankCard.getTagId());
        if (bankCard.getRemark() == null) {
            statement.OooOOO0(10);
        } else {
            statement.OooOOO(bankCard.getRemark(), 10);
        }
        statement.OooO0oo(11, bankCard.getCreatedAt());
        statement.OooO0oo(12, bankCard.getUpdatedAt());
        // Index 13 matches the WHERE id of the bank_cards statement.
        statement.OooO0oo(13, bankCard.getId());
    }
}
