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

// Insert statement shared by all entity kinds: 0 bank cards, 1 identities, 2 SSH keys, otherwise OTP entries.
public final class CodeBookInsertAdapter extends o0ooOO0.OooOO0_2 {
    /**
     * Selects table and binding branch together: 0 bank cards, 1 identities, 2 SSH keys, and any
     * other value the otps table.
     */
    public final int entityType;
    /**
     * Must be the DAO class for entityType. Binding casts it to that class and throws
     * ClassCastException on a mismatch.
     */
    public final CodeBookDao dao;

    public CodeBookInsertAdapter(CodeBookDao dao, CodeBookDatabase_Impl database, int entityType) {
        super(database);
        this.entityType = entityType;
        this.dao = dao;
    }

    @Override
    public final String OooO0OO() {
        // Case 0 has no body and leaves the switch, so bank cards take the final return.
        switch (this.entityType) {
            default: {
                // nullif(?, 0) writes an id of 0 as NULL instead of 0. A nonzero id is written as
                // given, and OR ABORT fails the statement on any constraint violation, such as a
                // clashing id. Fifteen columns here, with tag_id at 13 after updated_at, unlike
                // the other tables.
                return "INSERT OR ABORT INTO `otps` (`id`,`app_name`,`account_name`,`secret_key`,`algorithm`,`digits`,`period`,`issuer`,`url`,`remark`,`created_at`,`updated_at`,`tag_id`,`type`,`counter`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 1: {
                return "INSERT OR ABORT INTO `identities` (`id`,`name`,`id_number`,`gender`,`birth_date`,`address`,`issuing_authority`,`valid_period`,`tag_id`,`remark`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 2: {
                return "INSERT OR ABORT INTO `ssh_keys` (`id`,`name`,`private_key`,`public_key`,`key_type`,`passphrase`,`host`,`username`,`tag_id`,`remark`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 0: 
        }
        // Twelve columns and no WHERE clause, so binding stops at index 12.
        return "INSERT OR ABORT INTO `bank_cards` (`id`,`bank_name`,`card_number`,`cardholder_name`,`card_type`,`expiry_date`,`cvv`,`phone_number`,`tag_id`,`remark`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void OooOO0o(o0OO00O.OooOO0_2 statement, Object object) {
        // Indexes must follow the column list of the statement for the same entityType. Unlike the
        // update, no trailing id is bound.
        switch (this.entityType) {
            default: {
                // The object must be an OtpAccount, or the cast throws.
                OtpAccount otpAccount = (OtpAccount)object;
                // This value goes through nullif, so an id of 0 is stored as NULL.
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
                // The algorithm must be non-null, since getType() is read right after.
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
                // The OTP type must be non-null. Its getValue(), not getType(), fills index 14.
                Intrinsics.checkNotNullParameter(oTPTypeEnum, "enum");
                statement.OooO0oo(14, oTPTypeEnum.getValue());
                statement.OooO0oo(15, otpAccount.getCounter());
                // Fifteen values bound in total; no WHERE id follows in an insert.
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
                // Gender must be non-null, because getType() is read next.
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
                // Key type must be non-null, because getType() is read next.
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
                return;
            }
            case 0: 
        }
        // Only entityType 0 gets here; every other branch returns inside the switch.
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
        // Card type must be non-null, because getType() is read next.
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
        // The last index is 12, the updated_at column; there is no id to bind again.
        statement.OooO0oo(12, bankCard.getUpdatedAt());
    }
}
