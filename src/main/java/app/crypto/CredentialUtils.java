/*
 * Stateless static helpers for decrypting a password-protected AES-GCM payload and for reading a
 * CSV export into PasswordEntry records, plus small utilities for bounds and radix checks,
 * null-aware comparison, lazy wrappers, coroutine-context keys and reusing a database wrapper.
 * readCsvRecords calls detectFormat on the header line, streams the remaining lines, and closes
 * the reader through closeWithSuppressed, which relies on sneakyThrow to rethrow close failures.
 * The only cached object, the database wrapper, is kept in the caller's RefHolder.
 */
package app.crypto;

import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.scanner.AppUtilsKt;

import app.backup.CsvFormat;
import app.backup.CsvLineFunction;
import app.backup.PasswordEntry;

import dialog.DispatchLambda;

import kotlin.collections.ArraysKt;
import collections.LineIterator;
import collections.CollectionHelpers;
import kotlin.collections.SetsKt;

import lazy.UnsafeLazy;
import kotlin.Lazy;
import lazy.UninitializedValue;

import callbacks.OtpCallback;

import sequences.FilteringIterator;
import sequences.FilteringSequence;
import sequences.MappingSequence;
import sequences.Sequences;

import ranges.IntRangeCheck;

import kotlin.text.Charsets;
import text.StringHelpers;
import kotlin.text.StringsKt;

import sqlite.RefHolder;
import sqlite.SQLiteDatabaseWrapper;

import common.CodeHelpers;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext.Element;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class CredentialUtils {
    /**
     * Reuses refHolder.wrapper while it wraps an equal database (null-safe equals via
     * Intrinsics.areEqual). A missing wrapper or a different database gets a fresh
     * SQLiteDatabaseWrapper, stored back so later calls with that database return the same object.
     */
    public static SQLiteDatabaseWrapper getOrCreateDatabaseHolder(final RefHolder refHolder, final SQLiteDatabase sqLiteDatabase) {
        SQLiteDatabaseWrapper wrapper;
        if ((wrapper = refHolder.wrapper) == null || !Intrinsics.areEqual(wrapper.database, sqLiteDatabase)) {
            wrapper = new SQLiteDatabaseWrapper(sqLiteDatabase);
            refHolder.wrapper = wrapper;
        }
        return wrapper;
    }

    /**
     * Throws IllegalArgumentException unless radix lies in the range built from 2 and 36; the
     * message joins the radix text from CodeHelpers.formatMessage with the range's string form.
     */
    public static void requireValidRadix(final int radix) {
        final IntRangeCheck intRangeCheck = new IntRangeCheck(2, 36, 1);
        if (intRangeCheck.contains(radix)) {
            return;
        }
        final StringBuilder messageBase = CodeHelpers.formatMessage(radix, "radix ", " was not in valid range ");
        messageBase.append(intRangeCheck);
        throw new IllegalArgumentException(messageBase.toString());
    }

    /**
     * Bounds come before order. fromIndex below 0 or toIndex above size throws
     * IndexOutOfBoundsException, e.g. (0, 5, 4); otherwise fromIndex above toIndex throws
     * IllegalArgumentException, e.g. (3, 1, 4). Equal indices such as (2, 2, 4) pass as an empty
     * range.
     */
    public static void checkRangeBounds(final int fromIndex, final int toIndex, final int size) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return;
            }
            throw new IllegalArgumentException(CodeHelpers.formatRangeMessage("fromIndex: ", fromIndex, toIndex, " > toIndex: "));
        }
        throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
    }

    /**
     * A null closeable does nothing. With no primary throwable a close failure propagates; with
     * one, the close failure goes to AppUtilsKt.addSuppressed together with that primary, so the
     * caller's original error stays the one thrown.
     */
    public static final void closeWithSuppressed(final Closeable closeable, final Throwable suppressed) {
        try {
            if (closeable != null) {
                if (suppressed == null) {
                    closeable.close();
                }
                else {
                    try {
                        closeable.close();
                    }
                    catch (Throwable closeError) {
                        AppUtilsKt.addSuppressed(suppressed, closeError);
                    }
                }
            }
        }
        catch (Throwable t) {
            // sneakyThrow rethrows the same throwable unchecked, so a checked IOException from
            // close escapes although this method declares none.
            throw sneakyThrow(t);
        }
    }

    /**
     * Orders null before any non-null value. Identical references, both nulls included, give 0
     * without calling compareTo; e.g. (null, "a") gives -1 and ("a", null) gives 1.
     */
    public static int compareNullable(final Comparable first, final Comparable second) {
        int result;
        if (first == second) {
            result = 0;
        }
        else if (first == null) {
            result = -1;
        }
        else if (second == null) {
            result = 1;
        }
        else {
            result = first.compareTo(second);
        }
        return result;
    }

    /**
     * True when current equals target, or when current is target wrapped in a single
     * balanced pair of parentheses (inner text trimmed).
     */
    public static boolean matchesParenthesized(final String current, final String target) {
        if (current.equals(target)) {
            return true;
        }
        if (current.length() == 0) {
            return false;
        }
        int i = 0;
        int depth = 0;
        int position = 0;
        while (i < current.length()) {
            final char ch = current.charAt(i);
            final int nextPosition = position + 1;
            if (position == 0 && ch != '(') {
                return false;
            }
            if (ch == '(') {
                ++depth;
            }
            else if (ch == ')' && --depth == 0 && position != current.length() - 1) {
                return false;
            }
            ++i;
            position = nextPosition;
        }
        // Unbalanced text such as "((a)" ends at depth 1 and is rejected. Balanced text loses its
        // first and last characters, so "( abc )" becomes " abc ", trims to "abc" and matches
        // target "abc".
        if (depth == 0) {
            final String substring = current.substring(1, current.length() - 1);
            return Intrinsics.areEqual(StringsKt.trim(substring).toString(), target);
        }
        return false;
    }

    public static String decryptWithPassword(final String password, final String encoded) {
        try {
            // layout: 32-byte salt, 12-byte IV, then ciphertext with tag
            final byte[] data = Base64.decode(encoded, Base64.NO_WRAP);
            final byte[] salt = ArraysKt.copyOfRange(data, 0, 32);
            final byte[] iv = ArraysKt.copyOfRange(data, 32, 44);
            final byte[] cipherText = ArraysKt.copyOfRange(data, 44, data.length);
            // The AES key is PBKDF2 with HMAC-SHA256 over the password and stored salt, 150000
            // iterations, 256 bits; the payload must have been sealed with a key derived the same
            // way.
            final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            final char[] charArray = password.toCharArray();
            final byte[] encodedKey = keyFactory.generateSecret(new PBEKeySpec(charArray, salt, 150000, 256)).getEncoded();
            final SecretKeySpec secretKeySpec = new SecretKeySpec(encodedKey, "AES");
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // GCM with a 128-bit tag checks integrity, so a wrong password or altered bytes make
            // doFinal throw instead of returning wrong text.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new GCMParameterSpec(128, iv));
            final byte[] doFinal = cipher.doFinal(cipherText);
            return new String(doFinal, Charsets.UTF_8);
        }
        catch (Exception ex) {
            // Every failure, Base64 errors and input shorter than the 44-byte prefix included, is
            // rethrown as one RuntimeException with the cause attached.
            throw new RuntimeException("AES-GCM decryption failed", ex);
        }
    }

    /**
     * Picks the CSV format from the header line's column names.
     */
    public static CsvFormat detectFormat(final String header) {
        if (header == null) {
            return CsvFormat.UNKNOWN;
        }
        final String lowerCase = header.toLowerCase();
        final Iterable split = StringHelpers.split(lowerCase, new String[] { "," });
        final ArrayList<String> columns = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(split));
        for (final String part : (Iterable<String>) split) {
            columns.add(StringsKt.trim(part).toString());
        }
        // every one of these must appear in some column
        final Set chromeColumns = SetsKt.setOf(new String[] { "name", "url", "username", "password" });
        boolean hasChromeColumns = true;
        chromeCheck:
        for (final String expected : (Set<String>) chromeColumns) {
            for (final String column : columns) {
                if (StringsKt.contains(column, expected, false)) {
                    continue chromeCheck;
                }
            }
            hasChromeColumns = false;
            break;
        }
        // these must all appear, and no column may contain "name"
        final Set authColumns = SetsKt.setOf(new String[] { "url", "username", "password" });
        boolean isMicrosoftAuth = true;
        authCheck:
        for (final String expected : (Set<String>) authColumns) {
            for (final String column : columns) {
                if (StringsKt.contains(column, expected, false)) {
                    continue authCheck;
                }
            }
            isMicrosoftAuth = false;
            break;
        }
        if (isMicrosoftAuth) {
            for (final String column : columns) {
                if (StringsKt.contains(column, "name", false)) {
                    isMicrosoftAuth = false;
                    break;
                }
            }
        }
        CsvFormat csvFormat;
        // For any non-null header the column count settles the result: four or more gives CHROME,
        // exactly three MICROSOFT_AUTH, fewer UNKNOWN. For "url,username,password", "username"
        // contains "name", so isMicrosoftAuth is false, yet the three-column branch still returns
        // MICROSOFT_AUTH.
        if (hasChromeColumns && columns.size() >= 4) {
            csvFormat = CsvFormat.CHROME;
        }
        else if (isMicrosoftAuth && columns.size() == 3) {
            csvFormat = CsvFormat.MICROSOFT_AUTH;
        }
        else if (columns.size() >= 4) {
            csvFormat = CsvFormat.CHROME;
        }
        else if (columns.size() == 3) {
            csvFormat = CsvFormat.MICROSOFT_AUTH;
        }
        else {
            csvFormat = CsvFormat.UNKNOWN;
        }
        return csvFormat;
    }

    /**
     * Returns keyedEntry when its key equals entryKey (null-safe equals), otherwise null.
     */
    public static Element filterByKey(final Element keyedEntry, final Key entryKey) {
        Element keyedEntry2 = keyedEntry;
        if (!Intrinsics.areEqual(keyedEntry.getKey(), entryKey)) {
            keyedEntry2 = null;
        }
        return keyedEntry2;
    }

    /**
     * Wraps the callback in a new UnsafeLazy on every call, using UninitializedValue.INSTANCE.
     */
    public static Lazy createEntry(final OtpCallback otpCallback) {
        final UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        final UnsafeLazy lazyValue = new UnsafeLazy();
        lazyValue.initializer = (Lambda)otpCallback;
        lazyValue.value = uninitialized;
        return lazyValue;
    }

    /**
     * Like createEntry for any initializer: a lazy value computed on first use, without locking.
     */
    public static UnsafeLazy createLazyProvider(final kotlin.jvm.functions.Function0 initializer) {
        final UnsafeLazy lazyValue = new UnsafeLazy();
        lazyValue.initializer = initializer;
        return lazyValue;
    }

    /**
     * Inverse of filterByKey. A matching key gives EmptyCoroutineContext.INSTANCE; any other key returns
     * keyedEntry unchanged.
     */
    public static CoroutineContext resolveKey(final Element keyedEntry, final Key entryKey) {
        Object result;
        if (Intrinsics.areEqual(keyedEntry.getKey(), entryKey)) {
            result = EmptyCoroutineContext.INSTANCE;
        }
        else {
            result = keyedEntry;
        }
        return (CoroutineContext)result;
    }

    /**
     * Reads the records of a password CSV export; the header line selects the format.
     */
    public static ArrayList readCsvRecords(final InputStream inputStream) throws IOException {
        final ArrayList list = new ArrayList<PasswordEntry>();
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            // The header is consumed here, before the line sequence is built, so it never becomes
            // a record. An empty stream yields a null header, which detectFormat maps to UNKNOWN
            // and thus to the exception below.
            final CsvFormat detectFormat = detectFormat(bufferedReader.readLine());
            if (detectFormat == CsvFormat.UNKNOWN) {
                throw new IllegalArgumentException("\u4e0d\u652f\u6301\u7684CSV\u683c\u5f0f");
            }
            // Later lines pass a not-blank filter, are split by CsvLineFunction.CSV_SPLIT and
            // turned into entries by DispatchLambda with the detected format; mapNotNull drops
            // lines that map to null. constrainOnce allows a single pass.
            final FilteringSequence nonBlankLines = new FilteringSequence(Sequences.constrainOnce(new LineIterator(1, bufferedReader)), true, CsvLineFunction.NOT_BLANK);
            final FilteringSequence records = Sequences.mapNotNull(new MappingSequence(nonBlankLines, CsvLineFunction.CSV_SPLIT, 1), new DispatchLambda(8, detectFormat));
            final FilteringIterator iterator = new FilteringIterator(records);
            while (iterator.hasNext()) {
                list.add((PasswordEntry)iterator.next());
            }
        }
        catch (Throwable t) {
            try {
                throw t;
            }
            finally {
                // On failure the reader is closed with t as primary, so t is what propagates and
                // any close error travels with it.
                closeWithSuppressed(bufferedReader, t);
            }
        }
        // Reached only after a clean read, where a close failure itself propagates.
        closeWithSuppressed(bufferedReader, null);
        return list;
    }

    /**
     * The unchecked cast to the inferred type parameter lets any throwable, checked ones included,
     * escape without a throws clause; it never returns, and the RuntimeException return type lets
     * callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
