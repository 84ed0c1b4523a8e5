/*
 * Sorts several unrelated kinds of objects with one Comparator, where the mode given to the
 * constructor decides which casts and which key compare uses on every call. Modes 0 to 3 compare
 * solver variables, views and int arrays directly. Higher modes pass a pair of keys to
 * CredentialUtils.compareNullable, and each descending mode uses the same keys with the two
 * arguments swapped.
 */
package solver;

import androidx.core.view.ViewCompat;
import viewcompat.ViewPropertyAnimators;

import app.adapter.AppInfo;
import app.crypto.CredentialUtils;
import app.vault.BankCard;
import app.vault.Identity;
import app.vault.PasswordEntry;
import app.vault.SshKey;

import android.view.View;

import java.io.File;
import java.util.Comparator;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    /**
     * Fixed at construction; both objects passed to compare must have the type this mode casts to,
     * or the cast throws ClassCastException.
     */
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Orders by ascending rank, the same order as SolverVariable.compareTo; ranks 2
                // and 5 give -3.
                return ((SolverVariable) obj).rank - ((SolverVariable) obj2).rank;
            case 1:
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = ViewPropertyAnimators.viewMap;
                float z = ViewCompat.getZ(view);
                float z2 = ViewCompat.getZ(view2);
                // Returns -1 when the first view has the larger Z, so views sort from highest to
                // lowest elevation; equal Z gives 0, so a stable sort keeps their relative order.
                return z > z2 ? -1 : z < z2 ? 1 : 0;
            case 2:
                // Compares only the first element, ascending, so [3, 9] and [3, 1] compare equal;
                // an empty array throws ArrayIndexOutOfBoundsException.
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 3:
                // A smaller top coordinate comes first, so views sort from the top of their parent
                // downward.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 4:
                return CredentialUtils.compareNullable(((AppInfo) obj).appName, ((AppInfo) obj2).appName);
            case 5:
                // The arguments are swapped, so files with a later lastModified time sort first.
                return CredentialUtils.compareNullable(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 6:
                // Modes 6 to 11 order PasswordEntry by app name, creation time and update time,
                // first in the order compareNullable gives and then, from mode 9, the same three
                // keys reversed.
                return CredentialUtils.compareNullable(((PasswordEntry) obj).getAppName(), ((PasswordEntry) obj2).getAppName());
            case 7:
                return CredentialUtils.compareNullable(((PasswordEntry) obj).getCreatedAt(), ((PasswordEntry) obj2).getCreatedAt());
            case 8:
                return CredentialUtils.compareNullable(((PasswordEntry) obj).getUpdatedAt(), ((PasswordEntry) obj2).getUpdatedAt());
            case 9:
                // Same key as mode 6 with obj2 passed first, which reverses the order.
                return CredentialUtils.compareNullable(((PasswordEntry) obj2).getAppName(), ((PasswordEntry) obj).getAppName());
            case 10:
                return CredentialUtils.compareNullable(((PasswordEntry) obj2).getCreatedAt(), ((PasswordEntry) obj).getCreatedAt());
            case 11:
                return CredentialUtils.compareNullable(((PasswordEntry) obj2).getUpdatedAt(), ((PasswordEntry) obj).getUpdatedAt());
            case 12:
                // Modes 12 to 17 give BankCard the same six-mode pattern, keyed by bank name
                // instead of app name.
                return CredentialUtils.compareNullable(((BankCard) obj).getBankName(), ((BankCard) obj2).getBankName());
            case 13:
                return CredentialUtils.compareNullable(((BankCard) obj).getCreatedAt(), ((BankCard) obj2).getCreatedAt());
            case 14:
                return CredentialUtils.compareNullable(((BankCard) obj).getUpdatedAt(), ((BankCard) obj2).getUpdatedAt());
            case 15:
                return CredentialUtils.compareNullable(((BankCard) obj2).getBankName(), ((BankCard) obj).getBankName());
            case 16:
                return CredentialUtils.compareNullable(((BankCard) obj2).getCreatedAt(), ((BankCard) obj).getCreatedAt());
            case 17:
                return CredentialUtils.compareNullable(((BankCard) obj2).getUpdatedAt(), ((BankCard) obj).getUpdatedAt());
            case 18:
                // Modes 18 to 23 repeat the pattern for Identity, keyed by name.
                return CredentialUtils.compareNullable(((Identity) obj).getName(), ((Identity) obj2).getName());
            case 19:
                return CredentialUtils.compareNullable(((Identity) obj).getCreatedAt(), ((Identity) obj2).getCreatedAt());
            case 20:
                return CredentialUtils.compareNullable(((Identity) obj).getUpdatedAt(), ((Identity) obj2).getUpdatedAt());
            case 21:
                return CredentialUtils.compareNullable(((Identity) obj2).getName(), ((Identity) obj).getName());
            case 22:
                return CredentialUtils.compareNullable(((Identity) obj2).getCreatedAt(), ((Identity) obj).getCreatedAt());
            case 23:
                return CredentialUtils.compareNullable(((Identity) obj2).getUpdatedAt(), ((Identity) obj).getUpdatedAt());
            case 24:
                // SshKey modes start at 24; the reversed update-time mode has no case label of its
                // own.
                return CredentialUtils.compareNullable(((SshKey) obj).getName(), ((SshKey) obj2).getName());
            case 25:
                return CredentialUtils.compareNullable(((SshKey) obj).getCreatedAt(), ((SshKey) obj2).getCreatedAt());
            case 26:
                return CredentialUtils.compareNullable(((SshKey) obj).getUpdatedAt(), ((SshKey) obj2).getUpdatedAt());
            case 27:
                return CredentialUtils.compareNullable(((SshKey) obj2).getName(), ((SshKey) obj).getName());
            case 28:
                return CredentialUtils.compareNullable(((SshKey) obj2).getCreatedAt(), ((SshKey) obj).getCreatedAt());
            default:
                // Reached by mode 29 and by any mode outside 0 to 28, so an unknown mode sorts its
                // arguments as SshKey by reversed update time.
                return CredentialUtils.compareNullable(((SshKey) obj2).getUpdatedAt(), ((SshKey) obj).getUpdatedAt());
        }
    }
}
