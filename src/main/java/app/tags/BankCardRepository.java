/*
 * Saves bank cards through AbstractRepository. The card number, and the CVV when present, are
 * encrypted into a copy of the caller's BankCard before insertRecord or updateRecord runs. The
 * card number is turned back into plain text only on request, through decryptBankCardNumber. The
 * insert and update overrides let generic repository code reach the same encrypting paths by
 * casting their Object argument to BankCard.
 */
package app.tags;

import app.data.AbstractRepository;

import android.app.Application;

import app.scanner.AppUtilsKt;

import codebook.dao.CodeBookDao;

import app.vault.BankCard;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 银行卡仓库类，继承自AbstractRepository，用于处理银行卡相关的数据操作
 */
public final class BankCardRepository extends AbstractRepository {

    public BankCardRepository(CodeBookDao codeBookDao, Application application) {
        super(codeBookDao, application);
    }
    
    

    /**
     * 插入新的银行卡
     * @param bankCard 要插入的银行卡实体
     * @param continuation 协程回调
     */
    public final Object insertBankCard(
            @NotNull BankCard bankCard,
            @NotNull Continuation<? super BankCard> continuation) {
        
        // The caller's BankCard is not changed; only the copy built below holds the encrypted
        // fields.
        AppUtilsKt.logDebug("插入新银行卡: bankName=" + bankCard.getBankName());
        String encryptedCardNumber = encryptString(bankCard.getCardNumber());
        // A null CVV stays null, so encryptString never sees a null. A non-null CVV is first
        // converted with toString() because getCvv() is not used here as a String.
        String encryptedCvv = bankCard.getCvv() != null
                ? encryptString(bankCard.getCvv().toString())
                : null;
        
        // 创建加密的银行卡实体
        BankCard encryptedBankCard = BankCard.copy(bankCard,
                null,
                encryptedCardNumber,
                null,
                null,
                null,
                encryptedCvv,
                null,
                0,
                null,
                0,
                4027
        );
        
        // 插入记录
        return AbstractRepository.insertRecord(this, encryptedBankCard, continuation);
    }
    
    /**
     * 更新银行卡信息
     * @param bankCard 要更新的银行卡实体
     * @param continuation 协程回调
     */
    public final Object updateBankCard(
            @NotNull BankCard bankCard,
            @NotNull Continuation<? super BankCard> continuation) {
        
        AppUtilsKt.logDebug("更新银行卡: bankName=" + bankCard.getBankName());
        // Same rule as insert: getCardNumber() must return plain text. Passing a card as read back
        // from storage would encrypt an already encrypted number.
        String encryptedCardNumber = encryptString(bankCard.getCardNumber());
        String encryptedCvv = bankCard.getCvv() != null
                ? encryptString(bankCard.getCvv().toString())
                : null;
        
        // 创建加密的银行卡实体
        BankCard encryptedBankCard = BankCard.copy(bankCard,
                null,
                encryptedCardNumber,
                null,
                null,
                null,
                encryptedCvv,
                null,
                0,
                null,
                System.currentTimeMillis(),
                1979
        );
        
        // 更新记录
        return AbstractRepository.updateRecord(this, encryptedBankCard, continuation);
    }
    
    /**
     * 解密银行卡号
     * @param bankCard 要解密的银行卡实体
     * @return 解密后的银行卡号
     */
    public final String decryptBankCardNumber(@NotNull BankCard bankCard) {
        // Expects the encrypted number written by insertBankCard or updateBankCard. Only the id
        // and bank name are logged, never the decrypted result.
        AppUtilsKt.logDebug("解密银行卡号: id=" + bankCard.getId() + ", bankName=" + bankCard.getBankName());
        return decryptString(bankCard.getCardNumber());
    }

    /**
     * The cast throws ClassCastException if a caller passes anything other than a BankCard.
     */
    @Nullable
    @Override
    public final Object insert(@NotNull Object t, @NotNull Continuation continuation) {
        return insertBankCard(((BankCard)t), continuation);
    }

    /**
     * Routes generic updates through updateBankCard so that encryption is never skipped; the same
     * cast rule as insert applies.
     */
    @Nullable
    @Override
    public final Object update(@NotNull Object t, @NotNull Continuation continuation) {
        return updateBankCard(((BankCard)t), continuation);
    }
}
