/*
 * Bundles many small callback roles into one class: the final kind number picks a role, and
 * delegate holds the object that role works on. Each interface method casts delegate to the type
 * it needs, so calling it on an instance built for another role throws a ClassCastException. The
 * constructors set both fields together, and the int-only constructor picks a default delegate
 * from the kind. decodeMatrix and its nested DecodeHighLevel take up much of the code.
 * decodeMatrix walks a Data Matrix symbol's module grid to collect codewords, splits them into
 * interleaved blocks, corrects each block with the ReedSolomonDecoder held in delegate, then hands
 * the joined data bytes to DecodeHighLevel, which switches between encodation modes until a pad
 * codeword or the end of the bits. The remaining methods pass menu, window-inset, search-filter,
 * log and camera-preview events to fields of the delegate.
 */
package codebook.widget;

import app.core.LogPrinter;
import datamatrix.BitMatrixParser;
import datamatrix.CorrectionBlocks;
import app.data.EditTextWrapper;

import menu.ActionMenuHelper;
import menu.ContentSource;
import menu.ViewListener;

import menuview.WindowInsetsListener;
import menuview.MenuElement;
import menuview.MenuCallback;
import menuview.SubMenuBuilder;

import datamatrix.EncodingMode;

import core.MenuItemListener;
import datamatrix.BlockInfo;
import core.PageListener;
import core.WindowInsetsImpl;
import core.WindowInsetsCompat;

import widget.QueryTextListener;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Path;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import dev.galletix.codebook.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipInputStream;





import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

import dialog.AppSelectDialog;

import content.ContentListener;

import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.common.reedsolomon.GenericGF;

import modes.ModeDefaults;

import codebook.dao.AccountDao;

import app.menu.action.MenuActionHandler;

import app.main.NavigationItemHandler;


import kotlin.jvm.internal.Intrinsics;

import app.adapter.AppInfo;

import kotlin.text.StringsKt;

import app.adapter.AppListAdapter;

import databinding.AppSelectBinding;

import layout.CoordinatorParams;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.BitSource;
import common.DecoderResult;

import datamatrix.CodewordHelper;
import datamatrix.DataBlock;
import datamatrix.SymbolVersion;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

import controls.PagerController;

import camera.PreviewHandler;

/**
 * performPageAction, onMenuItemSelected, onMenuUpdated and toString branch on kind; every other
 * method casts delegate without checking kind, so the caller must pick methods that match how the
 * instance was built.
 */
public class MultiRoleDelegate
    implements MenuCallback, ContentSource, WindowInsetsListener, PageListener, MenuItemListener,
               QueryTextListener, LogPrinter, ContentListener, ViewListener {
    /**
     * Role code fixed at construction; besides the methods that branch on it, the int-only
     * constructor reads it to choose a default delegate.
     */
    public final int kind;
    /**
     * Role object, stored as Object and cast at each use; it is public and not final, so outside
     * code may replace it, and later casts then apply to the new value.
     */
    public Object delegate;

    /**
     * Role 22 keeps the view group's overlay rather than the group itself.
     */
    public MultiRoleDelegate(ViewGroup viewGroup) {
        this.kind = 22;
        this.delegate = viewGroup.getOverlay();
    }

    /**
     * Role 7 wraps a ContentInfo; requireNonNull makes a missing value fail here instead of later
     * in getClip2, getContentFlags or getContentSource.
     */
    public MultiRoleDelegate(ContentInfo contentInfo) {
        this.kind = 7;
        this.delegate = Objects.requireNonNull(contentInfo);
    }

    /**
     * Role 11 stores an EditTextWrapper around the edit text, not the edit text itself.
     */
    public MultiRoleDelegate(EditText editText) {
        this.kind = 11;
        this.delegate = new EditTextWrapper(editText);
    }

    /**
     * General form used by createCollectionItem and by callers that already hold the role object;
     * nothing checks that the object's type fits kind.
     */
    public MultiRoleDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Picks a default delegate from the kind: 17 leaves delegate null, 26 builds a Reed-Solomon
     * decoder, 27 stores ModeDefaults.DEFAULT_MODE, and any other value gets a new empty
     * ArrayList.
     */
    public MultiRoleDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 17:
                return;
            case 26:
                // decodeMatrix casts delegate to this decoder, so instances that decode symbols
                // need kind 26 here, or the two-argument constructor given such a decoder.
                this.delegate = new ReedSolomonDecoder(GenericGF.DATA_MATRIX_FIELD_256);
                return;
            case 27:
                this.delegate = ModeDefaults.DEFAULT_MODE;
                return;
            default:
                this.delegate = new ArrayList<>();
                return;
        }
    }

    /**
     * Builds a role-8 instance holding an accessibility collection item made from the given cell
     * position, spans, heading flag and selected flag.
     */
    public static MultiRoleDelegate createCollectionItem(int rowIndex, int columnIndex,
                                          int rowSpan, int colSpan, boolean heading, boolean selected) {
        return new MultiRoleDelegate(8,
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, columnIndex, rowSpan, colSpan,
                        heading, selected));
    }

    private final void unusedHook(MenuElement menu) {
    }

    /**
     * Returns the stored ContentInfo unchanged; valid only for role 7 instances.
     */
    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) delegate;
    }

    /**
     * When the changed menu is a submenu, its owner's whole menu tree is closed from the root
     * before the change is forwarded.
     */
    @Override
    public void onMenuChanged(MenuElement parent, boolean allstate) {
        if (parent instanceof SubMenuBuilder) {
            ((SubMenuBuilder) parent).owner.getRootMenu().close(false);
        }
        // delegate must be an ActionMenuHelper here; a null callback just skips the forward.
        MenuCallback callback = ((ActionMenuHelper) delegate).callback;
        if (callback != null) {
            callback.onMenuChanged(parent, allstate);
        }
    }

    /**
     * Reads the clip straight from the wrapped ContentInfo.
     */
    @Override
    public ClipData getClip2() {
        return ((ContentInfo) delegate).getClip();
    }

    /**
     * Kind 10 treats delegate as a DrawerLayout and child as a drawer; every other kind treats
     * child as a ViewPager2 and delegate as an AccountDao holding a pager.
     */
    @Override
    public boolean performPageAction(View child) {
        switch (kind) {
            case 10: {
                DrawerLayout drawerLayout = (DrawerLayout) delegate;
                // A drawer locked open is left alone and false is returned, as it is when the
                // drawer is already closed.
                if (drawerLayout.isDrawerOpen(child) &&
                        drawerLayout.getDrawerLockMode(child) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    drawerLayout.closeDrawer(child, true);
                    return true;
                }
                return false;
            }
            default: {
                // The target index comes from the pager passed in, but the move is made on the
                // pager held by the delegate; for example current item 2 gives target 3. With user
                // input disabled nothing moves, and true is returned either way.
                ViewPager2 pager = (ViewPager2) child;
                int nextItem = pager.getCurrentItem() + 1;
                pager = (ViewPager2) ((AccountDao) delegate).pager;
                if (pager.isUserInputEnabled()) {
                    pager.setCurrentItem(nextItem, true);
                }
                return true;
            }
        }
    }

    /**
     * Both branches return false, so a selected item is never reported as handled here.
     */
    @Override
    public boolean onMenuItemSelected(MenuElement menu, MenuItem menuItem) {
        switch (kind) {
            case 3: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void onMenuUpdated(MenuElement menu) {
        switch (kind) {
            case 3: {
                break;
            }
        }
    }

    /**
     * delegate must be a LogPrinter array; each line goes to every printer in array order, and an
     * empty array drops it.
     */
    @Override
    public void println(int priority, String tag, String msg) {
        for (LogPrinter logPrinter : (LogPrinter[]) delegate) {
            logPrinter.println(priority, tag, msg);
        }
    }

    /**
     * Filters the dialog's app list by a case-insensitive substring match on app name or package
     * name, pushes the result to the dialog's adapter, and shows or hides the empty-state view.
     */
    @Override
    public void filterList(String query) {
        // A null query is treated like an empty one, which shows the full list.
        if (query == null) {
            query = "";
        }
        AppSelectDialog dialog = (AppSelectDialog) delegate;
        if (query.length() == 0) {
            // An empty query makes filteredApps the same list object as apps, not a copy.
            dialog.filteredApps = dialog.apps;
        } else {
            ArrayList matches = new ArrayList<>();
            for (Object element : dialog.apps) {
                AppInfo app = (AppInfo) element;
                // The third argument true makes the match ignore case, so a query of "AB" keeps an
                // app whose name is "xaby".
                if (StringsKt.contains(app.appName, query, true) || StringsKt.contains(app.packageName, query, true)) {
                    matches.add(element);
                }
            }
            dialog.filteredApps = matches;
        }
        AppListAdapter adapter = dialog.appListAdapter;
        // The adapter is a late-initialised property; reaching here before it is set throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.submitList(dialog.filteredApps);
        // The empty-state view appears only when a non-empty query matched nothing; an empty app
        // list with no query keeps it hidden.
        if (dialog.filteredApps.isEmpty() && query.length() > 0) {
            AppSelectBinding binding = dialog.binding;
            ((LinearLayout) binding.emptyView).setVisibility(View.VISIBLE);
            binding = dialog.binding;
            String message = dialog.getString(R.string.no_apps_found);
            ((TextView) binding.emptyText).setText(message);
        } else {
            AppSelectBinding binding = dialog.binding;
            ((LinearLayout) binding.emptyView).setVisibility(View.GONE);
        }
    }

    /**
     * Flags of the wrapped ContentInfo; role 7 only.
     */
    @Override
    public int getContentFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public void onStateChanged(int newState) {
    }

    @Override
    public void onPageChanged(int position) {
    }

    /**
     * Acts only when the insets differ from the ones the CoordinatorLayout last saw; equal insets
     * are returned untouched and no layout is requested.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) delegate;
        if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets.insets)) {
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            // A positive top inset must be drawn, so willNotDraw is cleared; with no top inset it
            // is set only when there is also no background to draw.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            WindowInsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    if (childAt.getFitsSystemWindows()
                            && ((CoordinatorParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // Layout is requested whenever the insets changed, whether or not they are consumed,
            // and the same insets object goes back to the caller.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Returns false for the submenu already current; otherwise it records the submenu's item id as
     * pending before asking the callback, so the id stays recorded even when there is no callback
     * or the callback declines.
     */
    @Override
    public boolean onSubMenuSelected(MenuElement subMenu) {
        ActionMenuHelper builder = (ActionMenuHelper) delegate;

        if (subMenu == builder.current) return false;
        builder.pendingId = ((SubMenuBuilder) subMenu).menuInfo.itemId;
        MenuCallback callback = builder.callback;
        return callback != null && callback.onSubMenuSelected(subMenu);
    }

    /**
     * Source of the wrapped ContentInfo; role 7 only.
     */
    @Override
    public int getContentSource() {
        return ((ContentInfo) this.delegate).getSource();
    }

    /**
     * Returns false, so a submitted query is not reported as handled here.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
    }

    /**
     * Reads the codewords of a Data Matrix symbol, corrects their errors and decodes the data they hold.
     */
    public DecoderResult decodeMatrix(BitMatrix bits) throws FormatException, ChecksumException {

        // The parser supplies the symbol version, the mapping matrix whose height and width bound
        // the walk, readModule for single modules and readUtah for one codeword at a position.
        BitMatrixParser parser = new BitMatrixParser(bits);
        SymbolVersion version = (SymbolVersion) parser.version;
        int totalCodewords = version.totalCodewords;
        // Sized from the version; a walk that finds more codewords than this throws
        // ArrayIndexOutOfBoundsException before the count check after the loop.
        byte[] codewords = new byte[totalCodewords];
        BitMatrix mappingMatrix = (BitMatrix) parser.mappingBitMatrix;
        int numRows = mappingMatrix.getHeight();
        // The walk starts at row 4, column 0, where Data Matrix codeword placement begins.
        int row = 4;
        int column = 0;
        int codewordCount = 0;
        // Each corner pattern is read at most once; these flags stop a second read if the walk
        // reaches the same position again.
        boolean corner1Read = false;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        int numColumns;
        // Walk the matrix diagonally; the four corner shapes are read where the walk reaches them
        do {
            numColumns = mappingMatrix.getWidth();
            // Corner 1 is read when the walk steps just past the bottom edge at column 0; its
            // eight modules come from the bottom-left of the last row and the top of the last
            // column.
            if (row == numRows && column == 0 && !corner1Read) {
                int corner = 0;
                // Each step shifts the byte left and adds one module, so the first module read
                // ends up in bit 7; modules 1,0,0,0,0,0,0,1 give 0x81.
                corner = (corner << 1) | (parser.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(numRows - 1, 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(numRows - 1, 2, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(2, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(3, numColumns - 1, numRows, numColumns) ? 1 : 0);
                codewords[codewordCount++] = (byte) corner;
                // After any corner the walk takes one diagonal step up and to the right and goes
                // on from there.
                row -= 2;
                column += 2;
                corner1Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
                int corner = 0;
                corner = (corner << 1) | (parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(numRows - 2, 0, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(0, numColumns - 4, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(0, numColumns - 3, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                codewords[codewordCount++] = (byte) corner;
                row -= 2;
                column += 2;
                corner2Read = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner3Read) {
                int corner = 0;
                corner = (corner << 1) | (parser.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(numRows - 1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(0, numColumns - 3, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(1, numColumns - 3, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(1, numColumns - 2, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                codewords[codewordCount++] = (byte) corner;
                row -= 2;
                column += 2;
                corner3Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 7) == 4 && !corner4Read) {
                int corner = 0;
                corner = (corner << 1) | (parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(numRows - 2, 0, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(2, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.readModule(3, numColumns - 1, numRows, numColumns) ? 1 : 0);
                codewords[codewordCount++] = (byte) corner;
                row -= 2;
                column += 2;
                corner4Read = true;
            } else {
                // Positions set in readMappingMatrix are skipped, so no codeword is read from a
                // module that matrix already marks; BitMatrix.get takes x first, hence column
                // before row.
                BitMatrix readMatrix = (BitMatrix) parser.readMappingMatrix;
                // Upward diagonal
                while (true) {
                    // Positions outside the matrix are not read, but the diagonal still advances,
                    // so the walk can enter the grid from beyond its edges.
                    if (row < numRows && column >= 0 && !readMatrix.get(column, row)) {
                        codewords[codewordCount++] = (byte) parser.readUtah(row, column, numRows, numColumns);
                    }
                    // The up-right diagonal ends once the next step would pass the top or right
                    // edge, leaving row and column on the last position stepped to.
                    int nextRow = row - 2;
                    int nextColumn = column + 2;
                    if (nextRow < 0 || nextColumn >= numColumns) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                // Moves from the end of the upward diagonal to the start of the downward one;
                // ending at row 0, column 6 gives row -1, column 11, which is skipped until the
                // next step reaches row 1, column 9.
                row--;
                column += 5;
                // Downward diagonal
                while (true) {
                    if (row >= 0 && column < numColumns && !readMatrix.get(column, row)) {
                        codewords[codewordCount++] = (byte) parser.readUtah(row, column, numRows, numColumns);
                    }
                    int nextRow = row + 2;
                    int nextColumn = column - 2;
                    if (nextRow >= numRows || nextColumn < 0) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                // Mirror move: five rows down and one column left to start the next upward
                // diagonal.
                row += 5;
                column--;
            }
        } while (row < numRows || column < numColumns);
        // A walk that reads a different number of codewords than the version gives is reported as
        // a format error.
        if (codewordCount != version.totalCodewords) {
            throw FormatException.getFormatInstance();
        }

        // Split the codewords into their blocks
        CorrectionBlocks ecBlocks = version.ecBlocks;
        // Sums the block counts of all groups so the block array is sized once.
        BlockInfo[] blockInfos = (BlockInfo[]) ecBlocks.blocks;
        int blockCount = 0;
        for (BlockInfo blockInfo : blockInfos) {
            blockCount += blockInfo.count;
        }
        DataBlock[] dataBlocks = new DataBlock[blockCount];
        int createdBlocks = 0;
        int ecCodewords = ecBlocks.ecCodewords;
        for (BlockInfo blockInfo : blockInfos) {
            for (int i = 0; i < blockInfo.count; i++) {
                int dataCodewords = blockInfo.dataCodewords;
                // Every block gets the same error-correction count but the data length of its own
                // group, with the error-correction bytes after the data.
                dataBlocks[createdBlocks++] = new DataBlock(dataCodewords, new byte[ecCodewords + dataCodewords]);
            }
        }
        // Block 0's data length drives interleaving; the first fullDataLength-1 data codewords go
        // round robin, so with 2 blocks of 3 data codewords, codewords 0,1,2,3 land in block0[0],
        // block1[0], block0[1], block1[1].
        int fullDataLength = dataBlocks[0].codewords.length - ecCodewords;
        int commonDataLength = fullDataLength - 1;
        int readOffset = 0;
        for (int i = 0; i < commonDataLength; i++) {
            for (int j = 0; j < createdBlocks; j++) {
                dataBlocks[j].codewords[i] = codewords[readOffset++];
            }
        }
        // Version 24 gives the last data codeword only to its first 8 blocks
        boolean versionTwentyFour = version.versionNumber == 24;
        // Other versions give the last data codeword to every block in turn.
        int blocksWithLastData = versionTwentyFour ? 8 : createdBlocks;
        for (int j = 0; j < blocksWithLastData; j++) {
            dataBlocks[j].codewords[commonDataLength] = codewords[readOffset++];
        }
        // Error-correction codewords are dealt round robin from index fullDataLength up to the end
        // of block 0.
        int blockLength = dataBlocks[0].codewords.length;
        for (int i = fullDataLength; i < blockLength; i++) {
            for (int j = 0; j < createdBlocks; j++) {
                // For version 24 with 10 blocks, j=0 writes block 8 and j=2 writes block 0, so
                // this round starts at block 8; blocks 8 and up write one index earlier because
                // they hold one data codeword fewer.
                int target = versionTwentyFour ? (j + 8) % createdBlocks : j;
                int position = versionTwentyFour && target > 7 ? i - 1 : i;
                dataBlocks[target].codewords[position] = codewords[readOffset++];
            }
        }
        // A walk count that does not fill the blocks exactly throws IllegalArgumentException
        // rather than FormatException.
        if (readOffset != totalCodewords) {
            throw new IllegalArgumentException();
        }

        // The result holds only data codewords; error-correction bytes are dropped after
        // correction.
        int totalBytes = 0;
        for (DataBlock block : dataBlocks) {
            totalBytes += block.numDataCodewords;
        }
        byte[] resultBytes = new byte[totalBytes];
        // Error-correct and copy data blocks together into a stream of bytes
        for (int j = 0; j < dataBlocks.length; j++) {
            DataBlock dataBlock = dataBlocks[j];
            byte[] codewordBytes = dataBlock.codewords;
            int numDataCodewords = dataBlock.numDataCodewords;
            {

                // Java bytes are signed, so & 0xFF restores the codeword value; 200 stored as -56
                // becomes 200 again.
                int[] codewordsInts = new int[codewordBytes.length];
                for (int i = 0; i < codewordBytes.length; i++) {
                    int v = codewordBytes[i];
                    codewordsInts[i] = v & 0xFF;
                }

                // The decoder corrects codewordsInts in place using this many check symbols; when
                // it throws because there are more errors than it can fix, that is rethrown as
                // ChecksumException.
                int numECCodewords = codewordBytes.length - numDataCodewords;
                try {
                    ((ReedSolomonDecoder) delegate).decode(codewordsInts, numECCodewords);
                } catch (ReedSolomonException ignored) {
                    throw ChecksumException.getChecksumInstance();
                }

                {
                    // Only the corrected data part is copied back; the error-correction bytes keep
                    // the values as read.
                    for (int i = 0; i < numDataCodewords; i++) {
                        codewordBytes[i] = (byte) codewordsInts[i];
                    }
                }

            }
            // Data codeword i of block j lands at index i*blockCount+j, which undoes the round
            // robin; with 2 blocks, block 1's first codeword goes to index 1.
            for (int i = 0; i < numDataCodewords; i++) {
                // De-interleave data codewords
                resultBytes[i * dataBlocks.length + j] = codewordBytes[i];
            }
        }

        // Every segment decoder reads from this one BitSource, so each picks up where the one
        // before it stopped.
        BitSource data = new BitSource(resultBytes);
        DecodeHighLevel decodeHighLevel = new DecodeHighLevel();

            int current;

            StringBuilder result = new StringBuilder(100);
            // resultTrailer collects text to be added after all segments; byteSegments keeps the
            // raw bytes of each Base 256 segment.
            StringBuilder resultTrailer = new StringBuilder(0);
            List<byte[]> byteSegments = new ArrayList<>(1);

            // 1 ends decoding, 2 is ASCII; other values name the encodation latched to
            int mode = 2;
            // ASCII is decoded first; a latch value returned by the ASCII decoder selects one
            // non-ASCII segment, after which decoding returns to ASCII.
            do {

            if (mode == 2) {
                mode = decodeHighLevel.decodeAsciiSegment(data, result, resultTrailer);
            } else {
                // modeOf maps the value from decodeAsciiSegment to the segment code tested below;
                // any other code ends decoding with a format error.
                current = EncodingMode.modeOf(mode);
                if (current == 2) {
                    decodeHighLevel.decodeC40Segment(data, result);
                } else if (current == 3) {
                    decodeHighLevel.decodeTextSegment(data, result);
                } else if (current == 4) {
                    decodeHighLevel.decodeAnsiX12Segment(data, result);
                } else if (current == 5) {
                    decodeHighLevel.decodeEdifactSegment(data, result);
                } else if (current == 6) {
                    decodeHighLevel.decodeBase256Segment(data, result, byteSegments);
                } else {
                    throw FormatException.getFormatInstance();
                }
                // Each non-ASCII decoder returns at an unlatch, near the end of the data or when
                // bits run out, and the loop then resumes in ASCII.
                mode = 2;
            }
        } while (mode != 1 && data.available() > 0);
            // Text collected in the trailer goes after everything else.
            if (resultTrailer.length() > 0) {
                result.append(resultTrailer);
            }
            String result2 = result.toString();

            // The result carries the corrected data bytes, the decoded text and the Base 256
            // segments (null when there were none); the last argument is null.
            return new DecoderResult(resultBytes, result2, byteSegments.isEmpty() ? null : byteSegments, null);

    }


    /**
     * Holds no state; each method reads from the BitSource it is given and appends to the given
     * builder, so one instance serves a whole decode.
     */
    private static class DecodeHighLevel {
        /**
         * Returns the mode to continue with.
         */
        private int decodeAsciiSegment(
                BitSource bits,
                StringBuilder result,
                StringBuilder resultTrailer) throws FormatException {
            // Upper shift adds 128 to the next ASCII character only.
            boolean upperShift = false;
            do {
                int oneByte = bits.readBits(8);
                // Codeword 0 is not allowed in ASCII encodation.
                if (oneByte == 0) {
                    throw FormatException.getFormatInstance();
                } else if (oneByte <= 128) {  // ASCII data (ASCII value + 1)
                    if (upperShift) {
                        oneByte += 128;
                    }
                    // ASCII codewords hold the value plus one, so 66 gives 'A' (65), or character
                    // 193 after an upper shift; returning here after one character sends control
                    // back to decodeMatrix, which calls again while bits remain.
                    result.append((char) (oneByte - 1));
                    return 2;
                } else if (oneByte == 129) {  // Pad
                    return 1;
                } else if (oneByte <= 229) {  // 2-digit data 00-99 (Numeric Value + 130)
                    // Codeword 135 gives 5, written as "05"; 229 gives 99.
                    int value = oneByte - 130;
                    if (value < 10){ // pad with '0' for single digit values
                        result.append('0');
                    }
                    result.append(value);
                } else if (oneByte == 230) {  // Latch to C40 encodation
                    return 3;
                } else if (oneByte == 231) {  // Latch to Base 256 encodation
                    return 7;
                } else if (oneByte == 232) {  // FNC1
                    result.append((char)29); // translate as ASCII 29
                } else if (oneByte == 233 || oneByte == 234) {
                    // FNC2: Structured Append, FNC3: Reader Programming
                } else if (oneByte == 235) {  // Upper Shift (shift to Extended ASCII)
                    upperShift = true;
                } else if (oneByte == 236) {  // 05 Macro
                    result.append("");
                    resultTrailer.insert(0, "");
                } else if (oneByte == 237) {  // 06 Macro
                    result.append("");
                    resultTrailer.insert(0, "");
                } else if (oneByte == 238) {  // Latch to ANSI X12 encodation
                    return 5;
                } else if (oneByte == 239) {  // Latch to Text encodation
                    return 4;
                } else if (oneByte == 240) {  // Latch to EDIFACT encodation
                    return 6;
                } else if (oneByte == 241) {  // ECI Character
                    // Ignored
                } else if (oneByte >= 242) {  // Not to be used in ASCII encodation
                    // ... but a trailing 254 is accepted
                    if (oneByte != 254 || bits.available() != 0) {
                        throw FormatException.getFormatInstance();
                    }
                }
            } while (bits.available() > 0);
            // Running out of bits also returns 2; decodeMatrix then stops because no bits remain.
            return 2;
        }

        private void decodeC40Segment(BitSource bits,
                                      StringBuilder result) throws FormatException {
            // Each byte pair packs three values; shift records the set the next value uses, 0 for
            // the basic set and 1 to 3 for the shift sets, and it and upperShift carry over
            // between pairs.
            int[] cValues = new int[3];
            boolean upperShift = false;
            int shift = 0;

            do {
                // If there is only one byte left then it will be encoded as ASCII
                if (bits.available() == 8) {
                    return;
                }
                int firstByte = bits.readBits(8);
                if ((firstByte == 254)) { // Unlatch codeword
                    return;
                }

                // parseTwoBytes fills the three entries of cValues from the two bytes just read.
                CodewordHelper.parseTwoBytes(firstByte, bits.readBits(8), cValues);

                for (int i = 0; i < 3; i++) {
                    int cValue = cValues[i];
                    switch (shift) {
                        case 0:
                            // Values 0 to 2 pick shift set 1, 2 or 3 for the next value only; each
                            // shift case sets shift back to 0.
                            if (cValue < 3) {
                                shift = cValue + 1;
                            }
                            else if (cValue < 40) {
                                int c40char = CodewordHelper.c40BasicSetChars[cValue];
                                if (upperShift) {
                                    result.append((char) (c40char + 128));
                                    upperShift = false;
                                } else {
                                    result.append((char) c40char);
                                }
                            } else {
                                throw FormatException.getFormatInstance();
                            }
                            break;
                        // Shift 1 emits the value itself as a character, so 13 gives a carriage
                        // return.
                        case 1:
                            if (upperShift) {
                                result.append((char) (cValue + 128));
                                upperShift = false;
                            } else {
                                result.append((char) cValue);
                            }
                            shift = 0;
                            break;
                        case 2:
                            // Values 28, 29 and 31 in shift set 2 are rejected as format errors.
                            if (cValue < 27) {
                                int c40char = CodewordHelper.c40Shift2SetChars[cValue];
                                if (upperShift) {
                                    result.append((char) (c40char + 128));
                                    upperShift = false;
                                } else {
                                    result.append((char) c40char);
                                }
                            } else if (cValue == 27) { // FNC1
                                result.append((char) 29);
                            } else if (cValue == 30) { // Upper Shift
                                upperShift = true;
                            } else {
                                throw FormatException.getFormatInstance();
                            }
                            shift = 0;
                            break;
                        // Shift 3 maps value v to v+96, so 1 gives 'a', or v+224 after an upper
                        // shift.
                        case 3:
                            if (upperShift) {
                                result.append((char) (cValue + 224));
                                upperShift = false;
                            } else {
                                result.append((char) (cValue + 96));
                            }
                            shift = 0;
                            break;
                        default:
                            throw FormatException.getFormatInstance();
                    }
                }
            } while (bits.available() > 0);
        }

        private void decodeTextSegment(BitSource bits,
                                       StringBuilder result) throws FormatException {
            // Works like decodeC40Segment, but uses the text tables, and shift 3 looks up a
            // 32-entry table instead of adding 96.
            int[] cValues = new int[3];
            boolean upperShift = false;
            int shift = 0;

            do {
                // If there is only one byte left then it will be encoded as ASCII
                if (bits.available() == 8) {
                    return;
                }
                int firstByte = bits.readBits(8);
                if ((firstByte == 254)) { // Unlatch codeword
                    return;
                }

                CodewordHelper.parseTwoBytes(firstByte, bits.readBits(8), cValues);

                for (int i = 0; i < 3; i++) {
                    int cValue = cValues[i];
                    switch (shift) {
                        case 0:
                            if (cValue < 3) {
                                shift = cValue + 1;
                            } else if (cValue < 40) {
                                int textChar = CodewordHelper.textBasicSetChars[cValue];
                                if (upperShift) {
                                    result.append((char) (textChar + 128));
                                    upperShift = false;
                                } else {
                                    result.append((char) textChar);
                                }
                            } else {
                                throw FormatException.getFormatInstance();
                            }
                            break;
                        case 1:
                            if (upperShift) {
                                result.append((char) (cValue + 128));
                                upperShift = false;
                            } else {
                                result.append((char) cValue);
                            }
                            shift = 0;
                            break;
                        case 2:
                            if (cValue < 27) {
                                int textChar = CodewordHelper.textShift2SetChars[cValue];
                                if (upperShift) {
                                    result.append((char) (textChar + 128));
                                    upperShift = false;
                                } else {
                                    result.append((char) textChar);
                                }
                            } else if (cValue == 27) { // FNC1
                                result.append((char) 29);
                            } else if (cValue == 30) { // Upper Shift
                                upperShift = true;
                            } else {
                                throw FormatException.getFormatInstance();
                            }
                            shift = 0;
                            break;
                        case 3:
                            if (cValue < 32) {
                                int textChar = CodewordHelper.textShift3SetChars[cValue];
                                if (upperShift) {
                                    result.append((char) (textChar + 128));
                                    upperShift = false;
                                } else {
                                    result.append((char) textChar);
                                }
                                shift = 0;
                            } else {
                                throw FormatException.getFormatInstance();
                            }
                            break;
                        default:
                            throw FormatException.getFormatInstance();
                    }
                }
            } while (bits.available() > 0);
        }

        /**
         * Reads 6-bit values four at a time, which is 24 bits or three bytes per round.
         */
        private void decodeEdifactSegment(BitSource bits,
                                          StringBuilder result) {
            while (true) {
                // Two bytes or less are left unread and decoding continues in ASCII.
                if (bits.available() <= 16) {
                    break;
                }

                for (int i = 0; i < 4; i++) {
                    int edifactValue = bits.readBits(6);

                    // Check for the unlatch character
                    if (edifactValue == 0x1F) {  // 011111
                        // Read rest of byte and stop
                        int bitsLeft = 8 - bits.getBitOffset();
                        // After reading one value from the start of a byte the offset is 6, so two
                        // more bits are skipped to reach the next byte boundary; an offset of 0
                        // means it is already aligned.
                        if (bitsLeft != 8) {
                            bits.readBits(bitsLeft);
                        }
                        return;
                    }

                    if ((edifactValue & 0x20) == 0) {  // no 1 in the leading (6th) bit
                        // Value 0x01 becomes 0x41, 'A', while 0x20, a space, is kept as is.
                        edifactValue |= 0x40;  // Add a leading 01 to the 6 bit binary value
                    }
                    result.append((char) edifactValue);
                }

                if (bits.available() <= 0) {
                    break;
                }
            }
        }

        private void decodeAnsiX12Segment(BitSource bits,
                                          StringBuilder result) throws FormatException {
            int[] cValues = new int[3];
            // Each byte pair again packs three values; X12 has no shifts, so every value maps
            // directly to one character.
            do {
                // If there is only one byte left then it will be encoded as ASCII
                if (bits.available() == 8) {
                    return;
                }
                int firstByte = bits.readBits(8);
                if ((firstByte == 254)) { // Unlatch codeword
                    return;
                }

                CodewordHelper.parseTwoBytes(firstByte, bits.readBits(8), cValues);

                for (int i = 0; i < 3; i++) {
                    int cValue = cValues[i];
                    switch (cValue) {
                        case 0: // X12 segment terminator <CR>
                            result.append('\r');
                            break;
                        case 1: // X12 segment separator *
                            result.append('*');
                            break;
                        case 2: // X12 sub-element separator >
                            result.append('>');
                            break;
                        case 3: // space
                            result.append(' ');
                            break;
                        default:
                            if (cValue < 14) {  // 0 - 9
                                // Value 4 gives '0' (48) and value 14 gives 'A' (65).
                                result.append((char) (cValue + 44));
                            } else if (cValue < 40) {  // A - Z
                                result.append((char) (cValue + 51));
                            } else {
                                throw FormatException.getFormatInstance();
                            }
                            break;
                    }
                }
            } while (bits.available() > 0);
        }

        private void decodeBase256Segment(BitSource bits,
                                          StringBuilder result,
                                          List<byte[]> byteSegments) throws FormatException {
            // Figure out how long the Base 256 Segment is.
            int codewordPosition = 1 + bits.getByteOffset(); // position is 1-indexed
            // The length codeword is unrandomized by its 1-based position: 0 means the rest of the
            // data, 1 to 249 is the length itself, and 250 and above combine with a second
            // codeword.
            int d1 = CodewordHelper.unrandomize255State(bits.readBits(8), codewordPosition++);
            int count;
            if (d1 == 0) { // Read the remainder of the symbol
                count = bits.available() / 8;
            } else if (d1 < 250) {
                count = d1;
            } else {
                // First value 250 and second value 10 give 250*1+10 = 260 bytes.
                count = 250 * (d1 - 249) + CodewordHelper.unrandomize255State(bits.readBits(8), codewordPosition++);
            }

            if (count < 0) {
                throw FormatException.getFormatInstance();
            }

            byte[] bytes = new byte[count];
            for (int i = 0; i < count; i++) {
                // A length longer than the remaining data is a format error, not a short read.
                if (bits.available() < 8) {
                    throw FormatException.getFormatInstance();
                }
                bytes[i] = (byte) CodewordHelper.unrandomize255State(bits.readBits(8), codewordPosition++);
            }
            // The raw bytes are kept as a segment and also appended as ISO-8859-1 text, one
            // character per byte.
            byteSegments.add(bytes);
            try {
                result.append(new String(bytes, "ISO8859_1"));
            } catch (UnsupportedEncodingException uee) {
                throw new IllegalStateException("Platform does not support required encoding: " + uee);
            }
        }
    }

    /**
     * Hides the container only while it has a parent, but resets the delegate PagerController to
     * position 0 either way.
     */
    public void hideAndDismiss(View container) {
        if (container.getParent() != null) {
            container.setVisibility(View.GONE);
        }
        ((PagerController) delegate).setPosition(0);
    }

    public void onPreviewFailed()
    {
        boolean thisIsPreviewing;

        // The previewing check and the message send both run under the PreviewHandler's lock, so
        // previewing cannot change between them; when it is not previewing nothing is sent.
        synchronized (((PreviewHandler) delegate).lock) {
            PreviewHandler preview = (PreviewHandler) delegate;
            thisIsPreviewing = preview.previewing;
            if (thisIsPreviewing) {
                preview.handler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }


    @Override
    public String toString() {

        // Kind 7 prints the wrapped ContentInfo inside a ContentInfoCompat label; other kinds fall
        // back to Object.toString.
        switch (kind){
            case 7:
                return "ContentInfoCompat{" + (ContentInfo) delegate + "}";
        }
        return super.toString();
    }
}
