/*
 * Tells a list differ whether two rows are the same entity and whether their shown content is
 * unchanged, one instance per list type selected by kind. areItemsTheSame matches rows by identity
 * (id, package name or the string itself), and areContentsTheSame uses the type's equals. A row
 * with the same id but new content is therefore reported as changed rather than removed and
 * re-added. Both methods cast without checks, so kind must match the list's items.
 */
package app.adapter;

import app.vault.BankCard;
import app.vault.Identity;
import app.vault.OtpAccount;
import app.vault.PasswordEntry;
import app.vault.SshKey;
import app.vault.Tag;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * Kinds: 0 PasswordEntry, 1 AppInfo, 2 BankCard, 3 and 5 String, 4 Identity, 6 SshKey, 7 Tag.
     * Any other value is treated as OtpAccount.
     */
    public final int kind;
    public ItemDiffCallback(int module) {
        this.kind = module;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem,Object newItem) {
        switch (kind) {
            case 0: return ((PasswordEntry) oldItem).equals((PasswordEntry) newItem);

            case 2: return ((BankCard) oldItem).equals((BankCard) newItem);

            case 3: return ((String) oldItem).equals((String) newItem);

            case 4: return ((Identity) oldItem).equals((Identity) newItem);

            case 6: return ((SshKey) oldItem).equals((SshKey) newItem);

            case 7: return ((Tag) oldItem).equals((Tag) newItem);

            case 1: return ((AppInfo) oldItem).equals((AppInfo) newItem);

            case 5: return ((String) oldItem).equals((String) newItem);

            default:return ((OtpAccount) oldItem).equals((OtpAccount) newItem);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem,Object newItem) {
        switch (kind) {
            // Two rows are the same item when their ids are equal (compared with ==).
            case 0: return ((PasswordEntry) oldItem).getId() == ((PasswordEntry) newItem).getId();

            case 2: return ((BankCard) oldItem).getId()== ((BankCard) newItem).getId();

            // For strings, identity and content coincide, so an edited string appears as one
            // removal plus one insertion, never as an in-place change.
            case 3: return ((String) oldItem).equals((String) newItem);

            case 4: return ((Identity) oldItem).getId() == ((Identity) newItem).getId();

            case 6: return ((SshKey) oldItem).getId() == ((SshKey) newItem).getId();

            case 7: return ((Tag) oldItem).getId() == ((Tag) newItem).getId();

            // AppInfo rows are matched by package name alone, so an app keeps its row when its
            // other fields differ and is then checked by areContentsTheSame.
            case 1: return ((AppInfo) oldItem).packageName.equals(((AppInfo) newItem).packageName);

            case 5: return ((String) oldItem).equals((String) newItem);

            default: return ((OtpAccount) oldItem).getId() == ((OtpAccount) newItem).getId();
        }
    }
}
