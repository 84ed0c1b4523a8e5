package app.account;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

import app.vault.Tag;
import app.vault.OtpAccount;

public final class ItemComparator implements Comparator{

    /**
     * kind picks the key and the direction. Kinds 0 to 5 cast to Tag and 6 to 11 to OtpAccount.
     * Kind 12 and any other value use o00oO0O types, and a mismatched element throws
     * ClassCastException.
     */
    public final int kind;

    public ItemComparator(int kind){
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        int result = 0;
        switch (kind){
            case 0:
                return app.crypto.CredentialUtils.compareNullable(((Tag)left).OooO0o0(),
                        ((Tag)right).OooO0o0());
            case 1:
                return app.crypto.CredentialUtils.compareNullable(((Tag)left).OooO0OO(),
                        ((Tag)right).OooO0OO());
            case 2:
                return app.crypto.CredentialUtils.compareNullable(((Tag)left).OooO0o(),
                        ((Tag)right).OooO0o());
            // Kinds 3 to 5 reuse the keys of kinds 0 to 2 with the arguments swapped, so they sort
            // descending.
            case 3:
                // reversed order
                return app.crypto.CredentialUtils.compareNullable(((Tag)right).OooO0o0(),
                        ((Tag)left).OooO0o0());
            case 4:
                return app.crypto.CredentialUtils.compareNullable(((Tag)right).OooO0OO(),
                        ((Tag)left).OooO0OO());
            case 5:
                return app.crypto.CredentialUtils.compareNullable(((Tag)right).OooO0o(),
                        ((Tag)left).OooO0o());
            // Kinds 6 to 8 sort ascending on three OtpAccount keys, and kinds 9 to 11 sort the
            // same keys descending.
            case 6:
                return app.crypto.CredentialUtils.compareNullable(((OtpAccount)left).OooO0Oo(), ((OtpAccount)right).OooO0Oo());
            case 7:
                return app.crypto.CredentialUtils.compareNullable(((OtpAccount)left).OooO0o(),
                        ((OtpAccount)right).OooO0o());
            case 8:
                return app.crypto.CredentialUtils.compareNullable(((OtpAccount)left).OooOOOO(),
                        ((OtpAccount)right).OooOOOO());
            case 9:
                // reversed order
                return app.crypto.CredentialUtils.compareNullable(((OtpAccount)right).OooO0Oo(),
                        ((OtpAccount)left).OooO0Oo());
            case 10:
                return app.crypto.CredentialUtils.compareNullable(((OtpAccount)right).OooO0o(),
                        ((OtpAccount)left).OooO0o());
            case 11:
                return app.crypto.CredentialUtils.compareNullable(((OtpAccount)right).OooOOOO(),
                        ((OtpAccount)left).OooOOOO());
            case 12:
                o00oO0O.OooOOo0_2 ca = (o00oO0O.OooOOo0_2) left;
                o00oO0O.OooOOo0_2 cb = (o00oO0O.OooOOo0_2) right;

                int aa = ca.OooO00o;
                int bb = cb.OooO00o;
                int r = aa - bb; // ascending
                // Ties on OooO00o fall back to OooO0O0. For example, (1,5) against (1,3) gives
                // 5-3=2, so the left element sorts after.
                if(r == 0){
                    int ax = ca.OooO0O0;
                    int bx = cb.OooO0O0;

                    r = ax - bx;
                }
                return r;
            default:
                // Any kind outside 0 to 12 lands here.
                o00oO0O.OooOo00_2 a = (o00oO0O.OooOo00_2) left;
                o00oO0O.OooOo00_2 b = (o00oO0O.OooOo00_2) right;

                RecyclerView view = a.OooO0Oo;
                boolean aHasView = view != null;
                boolean bHasView = b.OooO0Oo != null;
                if (aHasView != bHasView) {
                    return aHasView ? -1 : 1; // items with views first
                } else {
                    boolean includeMargins = a.OooO00o;
                    if (includeMargins == b.OooO00o) {
                        // Larger OooO0O0 sorts first. For example, a=10 and b=4 give 4-10=-6, so a
                        // comes first.
                        int dyDiff = b.OooO0O0 - a.OooO0O0;
                        if (dyDiff != 0) {
                            return dyDiff;
                        }

                        // With OooO0O0 equal, smaller OooO0OO sorts first, and 0 means a full tie.
                        int dxDiff = a.OooO0OO - b.OooO0OO;
                        if (dxDiff != 0) {
                            result = dxDiff;
                        }

                        return result;
                    } else {
                        // When the flags differ, the element whose OooO00o is true sorts first.
                        return !includeMargins ? 1 : -1;
                    }
                }

        }
    }
}
