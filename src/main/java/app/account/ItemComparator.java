package app.account;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

import app.vault.Tag;
import app.vault.OtpAccount;

public final class ItemComparator implements Comparator{

    /**
     * kind picks the key and the direction. Kinds 0 to 5 cast to Tag and 6 to 11 to OtpAccount.
     * Kind 12 takes recycler.Diagonal, any other recycler.GapTask, and a mismatched element throws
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
                return app.crypto.CredentialUtils.compareNullable(((Tag)left).getTagName(),
                        ((Tag)right).getTagName());
            case 1:
                return app.crypto.CredentialUtils.compareNullable(((Tag)left).getCreatedAt(),
                        ((Tag)right).getCreatedAt());
            case 2:
                return app.crypto.CredentialUtils.compareNullable(((Tag)left).getUpdatedAt(),
                        ((Tag)right).getUpdatedAt());
            // Kinds 3 to 5 reuse the keys of kinds 0 to 2 with the arguments swapped, so they sort
            // descending.
            case 3:
                // reversed order
                return app.crypto.CredentialUtils.compareNullable(((Tag)right).getTagName(),
                        ((Tag)left).getTagName());
            case 4:
                return app.crypto.CredentialUtils.compareNullable(((Tag)right).getCreatedAt(),
                        ((Tag)left).getCreatedAt());
            case 5:
                return app.crypto.CredentialUtils.compareNullable(((Tag)right).getUpdatedAt(),
                        ((Tag)left).getUpdatedAt());
            // Kinds 6 to 8 sort ascending on three OtpAccount keys, and kinds 9 to 11 sort the
            // same keys descending.
            case 6:
                return app.crypto.CredentialUtils.compareNullable(((OtpAccount)left).getAppName(), ((OtpAccount)right).getAppName());
            case 7:
                return app.crypto.CredentialUtils.compareNullable(((OtpAccount)left).getCreatedAt(),
                        ((OtpAccount)right).getCreatedAt());
            case 8:
                return app.crypto.CredentialUtils.compareNullable(((OtpAccount)left).getUpdatedAt(),
                        ((OtpAccount)right).getUpdatedAt());
            case 9:
                // reversed order
                return app.crypto.CredentialUtils.compareNullable(((OtpAccount)right).getAppName(),
                        ((OtpAccount)left).getAppName());
            case 10:
                return app.crypto.CredentialUtils.compareNullable(((OtpAccount)right).getCreatedAt(),
                        ((OtpAccount)left).getCreatedAt());
            case 11:
                return app.crypto.CredentialUtils.compareNullable(((OtpAccount)right).getUpdatedAt(),
                        ((OtpAccount)left).getUpdatedAt());
            case 12:
                recycler.Diagonal leftDiagonal = (recycler.Diagonal) left;
                recycler.Diagonal rightDiagonal = (recycler.Diagonal) right;

                int leftX = leftDiagonal.x;
                int rightX = rightDiagonal.x;
                int diff = leftX - rightX; // ascending
                // Ties on x fall back to y. For example, (1,5) against (1,3) gives
                // 5-3=2, so the left element sorts after.
                if(diff == 0){
                    int leftY = leftDiagonal.y;
                    int rightY = rightDiagonal.y;

                    diff = leftY - rightY;
                }
                return diff;
            default:
                // Any kind outside 0 to 12 lands here.
                recycler.GapTask a = (recycler.GapTask) left;
                recycler.GapTask b = (recycler.GapTask) right;

                RecyclerView view = a.view;
                boolean aHasView = view != null;
                boolean bHasView = b.view != null;
                if (aHasView != bHasView) {
                    return aHasView ? -1 : 1; // items with views first
                } else {
                    boolean leftImmediate = a.immediate;
                    if (leftImmediate == b.immediate) {
                        // Larger viewVelocity sorts first. For example, a=10 and b=4 give 4-10=-6, so a
                        // comes first.
                        int velocityDiff = b.viewVelocity - a.viewVelocity;
                        if (velocityDiff != 0) {
                            return velocityDiff;
                        }

                        // With viewVelocity equal, smaller distanceToItem sorts first, and 0 means a full tie.
                        int distanceDiff = a.distanceToItem - b.distanceToItem;
                        if (distanceDiff != 0) {
                            result = distanceDiff;
                        }

                        return result;
                    } else {
                        // When the flags differ, the element whose immediate is true sorts first.
                        return !leftImmediate ? 1 : -1;
                    }
                }

        }
    }
}
