/*
 * Saves SSH keys through AbstractRepository. The private key, and the passphrase when one exists,
 * are encrypted into a copy before insertRecord or updateRecord is called. The insert and update
 * overrides come first and cast to SshKey, so generic callers reach the same encrypting methods.
 * No decrypt helper is defined here.
 */
package app.tags;

import app.data.AbstractRepository;

import android.app.Application;

import app.scanner.AppUtilsKt;

import codebook.dao.CodeBookDao;

import app.vault.SshKey;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * SSH密钥仓库类，继承自AbstractRepository，用于处理SSH密钥相关的数据操作
 */
public final class SshKeyRepository extends AbstractRepository {

    public SshKeyRepository(CodeBookDao codeBookDao, Application application) {
        super(codeBookDao, application);
    }
    
    /**
     * Casts to SshKey and delegates, so generic inserts also get the private key and passphrase
     * encrypted.
     */
    @Nullable
    @Override
    public final Object insert(@NotNull Object t, @NotNull Continuation continuation) {
        return insertSshKey(((SshKey)t), continuation);
    }

    /**
     * Same delegation for updates; a non-SshKey argument throws ClassCastException.
     */
    @Nullable
    @Override
    public final Object update(@NotNull Object t, @NotNull Continuation continuation) {
        return updateSshKey(((SshKey)t), continuation);
    }

    /**
     * 插入新的SSH密钥
     * @param sshKey 要插入的SSH密钥实体
     * @param continuation 协程回调
     */
    public final Object insertSshKey(
            @NotNull SshKey sshKey,
            @NotNull Continuation<? super SshKey> continuation) {
        
        AppUtilsKt.logDebug("插入新SSH密钥: name=" + sshKey.getName());
        // The private key is encrypted without any check, so it is required.
        String encryptedPrivateKey = encryptString(sshKey.getPrivateKey());
        // A key with no passphrase keeps null, and null is not passed to encryptString.
        String encryptedPassphrase = sshKey.getPassphrase() != null 
                ? encryptString(sshKey.getPassphrase()) 
                : null;
        
        // 创建加密的SSH密钥实体
        SshKey encryptedSshKey = SshKey.copy(sshKey, 
                null,
                encryptedPrivateKey,
                null,
                null,
                encryptedPassphrase,
                null,
                null,
                0,
                null,
                0,
                4059
        );
        
        // 插入记录
        return AbstractRepository.insertRecord(this, encryptedSshKey, continuation);
    }
    
    /**
     * 更新SSH密钥
     * @param sshKey 要更新的SSH密钥实体
     * @param continuation 协程回调
     */
    public final Object updateSshKey(
            @NotNull SshKey sshKey,
            @NotNull Continuation<? super SshKey> continuation) {
        
        AppUtilsKt.logDebug("更新SSH密钥: id=" + sshKey.getId() + ", name=" + sshKey.getName());
        // As with insert, the key material must be plain text. The copy below is built with the
        // current millis where insert passes 0.
        String encryptedPrivateKey = encryptString(sshKey.getPrivateKey());
        String encryptedPassphrase = sshKey.getPassphrase() != null 
                ? encryptString(sshKey.getPassphrase()) 
                : null;
        
        // 创建加密的SSH密钥实体
        SshKey encryptedSshKey = SshKey.copy(sshKey, 
                null,
                encryptedPrivateKey,
                null,
                null,
                encryptedPassphrase,
                null,
                null,
                0,
                null,
                System.currentTimeMillis(),
                0x07db
        );
        
        // 更新记录
        return AbstractRepository.updateRecord(this, encryptedSshKey, continuation);
    }
}
