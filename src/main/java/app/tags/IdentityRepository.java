/*
 * Saves identity records through AbstractRepository. Only the ID number is encrypted: each write
 * builds an Identity copy that holds the encrypted number and hands it to insertRecord or
 * updateRecord. decryptIdentity reverses this for display. The generic insert and update overrides
 * cast to Identity and delegate to the typed methods, so every write path goes through encryption.
 */
package app.tags;

import app.data.AbstractRepository;

import android.app.Application;

import app.scanner.AppUtilsKt;

import codebook.dao.CodeBookDao;

import app.vault.Identity;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 身份信息仓库类，继承自AbstractRepository，用于处理身份信息相关的数据操作
 */
public final class IdentityRepository extends AbstractRepository {

    public IdentityRepository(CodeBookDao codeBookDao, Application application) {
        super(codeBookDao, application);
    }
    
    

    /**
     * 插入新的身份信息
     * @param identity 要插入的身份信息实体
     * @param continuation 协程回调
     */
    public final Object insertIdentity(
            @NotNull Identity identity,
            @NotNull Continuation<? super Identity> continuation) {
        
        // The name is logged but the ID number is not; encryption of the number happens next.
        AppUtilsKt.logDebug("插入新身份证: name=" + identity.getName());
        // getIdNumber() is encrypted with no null check here, so the record must carry a number
        // before it is inserted.
        String encryptedIdNumber = encryptString(identity.getIdNumber());
        
        // 创建加密的身份信息实体
        Identity encryptedIdentity = Identity.copy(identity, 
                null,
                encryptedIdNumber,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                0,
                0x0ffb
        );
        
        // 插入记录
        return AbstractRepository.insertRecord(this, encryptedIdentity, continuation);
    }
    
    /**
     * 更新身份信息
     * @param identity 要更新的身份信息实体
     * @param continuation 协程回调
     */
    public final Object updateIdentity(
            @NotNull Identity identity,
            @NotNull Continuation<? super Identity> continuation) {
        
        AppUtilsKt.logDebug("更新身份证: id=" + identity.getId() + ", name=" + identity.getName());
        // The caller must supply the plain ID number. An Identity loaded with its encrypted number
        // would be encrypted again, and decryptIdentity would then return ciphertext.
        String encryptedIdNumber = encryptString(identity.getIdNumber());
        
        // 创建加密的身份信息实体
        Identity encryptedIdentity = Identity.copy(identity, 
                null,
                encryptedIdNumber,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                System.currentTimeMillis(),
                2043
        );
        
        // 更新记录
        return AbstractRepository.updateRecord(this, encryptedIdentity, continuation);
    }
    
    /**
     * 解密身份证号
     * @param identity 要解密的身份信息实体
     * @return 解密后的身份证号
     */
    public final String decryptIdentity(@NotNull Identity identity) {
        // Returns the decrypted ID number only; the Identity itself still holds the encrypted
        // value.
        AppUtilsKt.logDebug("解密身份证号: id=" + identity.getId() + ", name=" + identity.getName());
        return decryptString(identity.getIdNumber());
    }

    /**
     * Generic entry point that casts to Identity, so a wrong type fails with ClassCastException
     * before anything is encrypted.
     */
    @Nullable
    @Override
    public final Object insert(@NotNull Object t, @NotNull Continuation continuation) {
        return insertIdentity(((Identity)t), continuation);
    }

    /**
     * Sends generic updates through updateIdentity, which stamps the current time and re-encrypts
     * the number.
     */
    @Nullable
    @Override
    public final Object update(@NotNull Object t, @NotNull Continuation continuation) {
        return updateIdentity(((Identity)t), continuation);
    }
}
