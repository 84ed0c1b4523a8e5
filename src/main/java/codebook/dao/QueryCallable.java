/*
 * Runs a prepared Room query against the database held by a DAO and maps every result row into a
 * list of vault entities. kind decides both which DAO type the dao field is cast to and which
 * entity is built: bank cards, identities, SSH keys or OTP accounts. Each branch looks up column
 * positions by name once, then walks the cursor row by row and turns stored integers into enum
 * values. A finally block closes the cursor whether mapping succeeds or throws, and finalize
 * releases the query when the callable is collected.
 */
package codebook.dao;

import android.database.Cursor;

import app.scanner.AppUtilsKt;
import app.vault.BankCard;
import app.vault.Identity;
import app.vault.OtpAccount;
import app.vault.SshKey;

import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;
import dev.galletix.codebook.model.enu.CardTypeEnum;
import dev.galletix.codebook.model.enu.OTPAlgorithmEnum;
import dev.galletix.codebook.model.enu.OTPTypeEnum;
import dev.galletix.codebook.model.enu.SexEnum;
import dev.galletix.codebook.model.enu.SshKeyTypeEnum;

import kotlin.enums.EnumEntries;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable<Object> {
	
	// Selects the table read: 0 bank cards, 1 identities, 2 SSH keys, otherwise OTP accounts
	public final int kind;
	public final CodeBookDao dao;
	public final RoomSQLiteQuery query;
	
	/**
	 * The dao must be the subtype that matches kind, because call casts it to BankCardDaoImpl,
	 * IdentityDao, SshKeyDao or OtpDao; a mismatch throws ClassCastException only when call runs.
	 */
	public QueryCallable(CodeBookDao dao, RoomSQLiteQuery query, int i) {
		this.kind = i;
		this.dao = dao;
		this.query = query;
	}
	
	@Override
	public final Object call() {
		switch (kind) {
			case 0: {
				// The database is taken from the DAO and cast to CodeBookDatabase_Impl before the
				// query runs.
				CodeBookDatabase_Impl database = (CodeBookDatabase_Impl) ((BankCardDaoImpl) dao).database;
				// The cursor is opened before the try, so if rawQuery itself throws there is
				// nothing to close.
				Cursor cursor = AppUtilsKt.rawQuery(database, query);
				try {
					// Each lookup throws if the result lacks that column, so the query must select
					// all twelve columns; a missing one fails before any row is read.
					int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int bankNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bank_name");
					int cardNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_number");
					int cardholderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardholder_name");
					int cardTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_type");
					int expiryDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiry_date");
					int cvvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cvv");
					int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
					int tagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag_id");
					int remarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
					int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
					int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
					// Sizing the list by getCount avoids regrowth; a query with no rows yields an
					// empty list, not null.
					ArrayList cards = new ArrayList(cursor.getCount());
					// The cursor starts before the first row, so moveToNext both advances and
					// reports whether a row exists.
					while (cursor.moveToNext()) {
						long id = cursor.getLong(idIndex);
						// Text columns are checked with isNull and passed on as null; numeric
						// columns such as id are read directly, without that check.
						String bankName = cursor.isNull(bankNameIndex) ? null : cursor.getString(bankNameIndex);
						String cardNumber = cursor.isNull(cardNumberIndex) ? null : cursor.getString(cardNumberIndex);
						String cardholderName = cursor.isNull(cardholderNameIndex) ? null : cursor.getString(cardholderNameIndex);
						int cardTypeValue = cursor.getInt(cardTypeIndex);
						// The stored integer is a type code, not an ordinal: the loop scans the
						// enum entries and keeps the first whose getType() equals it.
						Iterator iterator = ((EnumEntries) CardTypeEnum.getEntries()).iterator();
						CardTypeEnum cardType = null;
						while (true) {
							Iterator entryIterator = (Iterator) iterator;
							if (!entryIterator.hasNext()) {
								break;
							}
							CardTypeEnum candidate = (CardTypeEnum) entryIterator.next();
							if (candidate.getType() == cardTypeValue) {
								cardType = candidate;
								break;
							}
						}
						// A code that matches no entry falls back to DEBIT_CARD instead of
						// failing. Example: if the stored value equals no entry's getType(), the
						// card still loads, as DEBIT_CARD.
						if (cardType == null) {
							cardType = CardTypeEnum.DEBIT_CARD;
						}
						String expiryDate = cursor.isNull(expiryDateIndex) ? null : cursor.getString(expiryDateIndex);
						String cvv = cursor.isNull(cvvIndex) ? null : cursor.getString(cvvIndex);
						String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
						long tagId = cursor.getLong(tagIdIndex);
						String remark = cursor.isNull(remarkIndex) ? null : cursor.getString(remarkIndex);
						long createdAt = cursor.getLong(createdAtIndex);
						long updatedAt = cursor.getLong(updatedAtIndex);
						// Each row becomes one BankCard, and the list keeps the cursor's row
						// order, so any ordering in the query carries through.
						cards.add(new BankCard(id, bankName, cardNumber, cardholderName, cardType, expiryDate, cvv, phoneNumber, tagId, remark, createdAt, updatedAt));
					}
					// Returning from inside try still runs the finally block, so the cursor is
					// closed once the list is complete.
					return cards;
				} finally {
					cursor.close();
				}
			}
			case 1: {
				// Same pattern for identities; here the dao must be an IdentityDao.
				CodeBookDatabase_Impl database = (CodeBookDatabase_Impl) ((IdentityDao) dao).database;
				Cursor cursor = AppUtilsKt.rawQuery(database, query);
				try {
					int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
					int idNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_number");
					int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
					int birthDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birth_date");
					int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
					int issuingAuthorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "issuing_authority");
					int validPeriodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valid_period");
					int tagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag_id");
					int remarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
					int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
					int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
					// The list is sized by row count as in the bank card branch, and a query with
					// no rows again gives an empty list.
					ArrayList identities = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						long id = cursor.getLong(idIndex);
						String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
						String idNumber = cursor.isNull(idNumberIndex) ? null : cursor.getString(idNumberIndex);
						// Gender is stored as a type code and resolved by the same first-match
						// scan over the SexEnum entries.
						int genderValue = cursor.getInt(genderIndex);
						Iterator iterator = ((EnumEntries) SexEnum.getEntries()).iterator();
						SexEnum gender = null;
						while (true) {
							Iterator entryIterator = (Iterator) iterator;
							if (!entryIterator.hasNext()) {
								break;
							}
							SexEnum candidate = (SexEnum) entryIterator.next();
							if (candidate.getType() == genderValue) {
								gender = candidate;
								break;
							}
						}
						// An unmatched gender code defaults to MALE rather than throwing.
						if (gender == null) {
							gender = SexEnum.MALE;
						}
						// birth_date is read as a long with no null check, unlike the text columns
						// around it.
						long birthDate = cursor.getLong(birthDateIndex);
						String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
						String issuingAuthority = cursor.isNull(issuingAuthorityIndex) ? null : cursor.getString(issuingAuthorityIndex);
						String validPeriod = cursor.isNull(validPeriodIndex) ? null : cursor.getString(validPeriodIndex);
						long tagId = cursor.getLong(tagIdIndex);
						String remark = cursor.isNull(remarkIndex) ? null : cursor.getString(remarkIndex);
						long createdAt = cursor.getLong(createdAtIndex);
						long updatedAt = cursor.getLong(updatedAtIndex);
						identities.add(new Identity(id, name, idNumber, gender, birthDate, address, issuingAuthority, validPeriod, tagId, remark, createdAt, updatedAt));
					}
					return identities;
				} finally {
					cursor.close();
				}
			}
			case 2: {
				// For SSH keys the dao must be an SshKeyDao.
				CodeBookDatabase_Impl database = (CodeBookDatabase_Impl) ((SshKeyDao) dao).database;
				Cursor cursor = AppUtilsKt.rawQuery(database, query);
				try {
					int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
					int privateKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "private_key");
					int publicKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "public_key");
					int keyTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_type");
					int passphraseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passphrase");
					int hostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "host");
					int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
					int tagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag_id");
					int remarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
					int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
					int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
					ArrayList sshKeys = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						long id = cursor.getLong(idIndex);
						String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
						String privateKey = cursor.isNull(privateKeyIndex) ? null : cursor.getString(privateKeyIndex);
						String publicKey = cursor.isNull(publicKeyIndex) ? null : cursor.getString(publicKeyIndex);
						// The key type code is matched against each SshKeyTypeEnum entry's
						// getType(), as with card types.
						int keyTypeValue = cursor.getInt(keyTypeIndex);
						Iterator iterator = ((EnumEntries) SshKeyTypeEnum.getEntries()).iterator();
						SshKeyTypeEnum keyType = null;
						while (true) {
							Iterator entryIterator = (Iterator) iterator;
							if (!entryIterator.hasNext()) {
								break;
							}
							SshKeyTypeEnum candidate = (SshKeyTypeEnum) entryIterator.next();
							if (candidate.getType() == keyTypeValue) {
								keyType = candidate;
								break;
							}
						}
						// An unmatched key type defaults to RSA.
						if (keyType == null) {
							keyType = SshKeyTypeEnum.RSA;
						}
						String passphrase = cursor.isNull(passphraseIndex) ? null : cursor.getString(passphraseIndex);
						String host = cursor.isNull(hostIndex) ? null : cursor.getString(hostIndex);
						String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
						long tagId = cursor.getLong(tagIdIndex);
						String remark = cursor.isNull(remarkIndex) ? null : cursor.getString(remarkIndex);
						long createdAt = cursor.getLong(createdAtIndex);
						long updatedAt = cursor.getLong(updatedAtIndex);
						sshKeys.add(new SshKey(id, name, privateKey, publicKey, keyType, passphrase, host, username, tagId, remark, createdAt, updatedAt));
					}
					return sshKeys;
				} finally {
					cursor.close();
				}
			}
			default: {
				// Any kind other than 0, 1 or 2 reads OTP accounts, so the dao must be an OtpDao.
				CodeBookDatabase_Impl database = (CodeBookDatabase_Impl) ((OtpDao) dao).database;
				Cursor cursor = AppUtilsKt.rawQuery(database, query);
				try {
					int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
					int accountNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account_name");
					int secretKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secret_key");
					int algorithmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "algorithm");
					int digitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "digits");
					int periodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "period");
					int issuerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "issuer");
					int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
					int remarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
					int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
					int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
					// The query must select all fifteen columns looked up here, including tag_id,
					// type and counter.
					int tagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag_id");
					int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
					int counterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "counter");
					ArrayList otpAccounts = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						long id = cursor.getLong(idIndex);
						String appName = cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex);
						String accountName = cursor.isNull(accountNameIndex) ? null : cursor.getString(accountNameIndex);
						String secretKey = cursor.isNull(secretKeyIndex) ? null : cursor.getString(secretKeyIndex);
						int algorithmOrdinal = cursor.getInt(algorithmIndex);
						// Unlike the other branches, the algorithm is resolved by its position in
						// the entries list, not by a type code, and nothing falls back: a stored
						// value outside the list's range throws from get and aborts the whole
						// query. Example: stored 0 picks the first entry and 1 the second.
						OTPAlgorithmEnum algorithm = (OTPAlgorithmEnum) ((EnumEntries) OTPAlgorithmEnum.getEntries()).get(algorithmOrdinal);
						int digits = cursor.getInt(digitsIndex);
						int period = cursor.getInt(periodIndex);
						String issuer = cursor.isNull(issuerIndex) ? null : cursor.getString(issuerIndex);
						String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
						String remark = cursor.isNull(remarkIndex) ? null : cursor.getString(remarkIndex);
						long createdAt = cursor.getLong(createdAtIndex);
						long updatedAt = cursor.getLong(updatedAtIndex);
						long tagId = cursor.getLong(tagIdIndex);
						int typeOrdinal = cursor.getInt(typeIndex);
						// The OTP type uses the same position lookup, so reordering the constants
						// of OTPTypeEnum or OTPAlgorithmEnum changes how existing rows decode.
						OTPTypeEnum otpType = (OTPTypeEnum) ((EnumEntries) OTPTypeEnum.getEntries()).get(typeOrdinal);
						// counter, digits and period are read as ints with no null check.
						int counter = cursor.getInt(counterIndex);
						otpAccounts.add(new OtpAccount(id, appName, accountName, secretKey, algorithm, digits, period, issuer, url, remark, createdAt, updatedAt, tagId, otpType, counter));
					}
					return otpAccounts;
				} finally {
					cursor.close();
				}
			}
		}
	}
	
	/**
	 * finalize runs only when the garbage collector reclaims the callable, so the query is
	 * released then, not when call returns. Every branch performs the same release, so kind makes
	 * no difference here.
	 */
	@Override
	public final void finalize() {
		switch (kind) {
			case 0:
				// release hands the RoomSQLiteQuery back to Room's shared pool for reuse.
				query.release();
				return;
			case 1:
				query.release();
				return;
			case 2:
				query.release();
				return;
			default:
				query.release();
				return;
		}
	}
}
