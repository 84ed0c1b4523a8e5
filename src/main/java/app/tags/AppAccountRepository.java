/*
 * Stores app login accounts through the shared AbstractRepository, encrypting the password with
 * the inherited encryptString before any entry is built. insertAppAccount builds a new
 * PasswordEntry from separate fields and passes it to insertRecord. updateAppAccount copies an
 * existing entry, swaps in the newly encrypted password, and calls updateRecord. Both methods take
 * a Continuation and return either the coroutine suspension marker or a finished result.
 */
package app.tags;

import app.data.AbstractRepository;

import android.app.Application;

import app.scanner.AppUtilsKt;

import codebook.dao.CodeBookDao;

import app.vault.PasswordEntry;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;

/**
 * 应用账户仓库类，继承自AbstractRepository，用于处理APP账户相关的数据操作
 */
public final class AppAccountRepository extends AbstractRepository {

    public AppAccountRepository(CodeBookDao codeBookDao, Application application) {
        super(codeBookDao, application);
    }

    /**
     * 插入新的应用账户
     * @param appName 应用名称
     * @param accountName 账户名称
     * @param password 密码
     * @param packageName 应用包名
     * @param url URL地址
     * @param remark 备注
     * @param folderId 文件夹ID
     * @param continuation 协程回调
     */
    public final Object insertAppAccount(
            String appName,
            String accountName, 
            String password,
            String packageName,
            String url,
            String remark,
            long folderId,
            @NotNull Continuation<? super PasswordEntry> continuation) {
        
        // Only the app name, account name and package name go into this log line; the plain
        // password is left out and is encrypted on the next step.
        AppUtilsKt.logDebug("插入新应用账号: appName=" + appName + ", accountName=" + accountName + ", packageName=" + packageName);
        
        // 加密密码
        String encryptedPassword = encryptString(password);
        
        // 创建应用账户条目
        PasswordEntry appAccount = new PasswordEntry(
                appName,
                accountName,
                encryptedPassword,
                packageName,
                folderId,
                url,
                remark,
                513 | 256
        );
        
        // 插入记录
        return AbstractRepository.insertRecord(this, appAccount, continuation);
    }
    
    /**
     * 更新应用账户密码
     * @param appAccount 应用账户条目
     * @param newPassword 新密码
     * @param continuation 协程回调
     */
    public final Object updateAppAccount(
            @NotNull PasswordEntry appAccount,
            String newPassword,
            @NotNull Continuation<? super Unit> continuation) {
        
        AppUtilsKt.logDebug("更新应用账号: id=" + appAccount.getId() + ", appName=" + appAccount.getAppName());
        
        AppUtilsKt.logDebug("更新密码");
        // newPassword must be plain text, because it is encrypted without any check. Passing the
        // value already held in the entry would encrypt it a second time.
        String encryptedPassword = encryptString(newPassword);
        
        // 复制应用账户条目并替换为加密后的密码
        PasswordEntry updatedAccount = PasswordEntry.copy(appAccount, 
                null,
                null,
                encryptedPassword,
                null,
                0,
                null,
                null,
                System.currentTimeMillis(),
                503
                );
        
        // Unlike the insert path, the copy sent here is built with System.currentTimeMillis()
        // rather than a fixed value, so every update carries the time of the call.
        Object result = AbstractRepository.updateRecord(this, updatedAccount, continuation);
        // If updateRecord suspended, the marker is passed through so the caller suspends as well.
        // Otherwise its result is dropped and Unit is returned to match the Continuation<? super
        // Unit> contract.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

}
