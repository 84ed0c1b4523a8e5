/*
 * Custom view that wraps a Material dropdown of tags. It inflates its layout and starts with a
 * single no-tag item. Further loading is deferred with a posted runnable. setSelectedTagId always
 * records the id, but updates the displayed text at once only when the shared TagViewModel state
 * already holds TagResults; otherwise the id is parked in pendingTagId. updateSelection maps an id
 * to the shown text, with 0 meaning no tag.
 */
package dev.galletix.codebook.ui.view;

import androidx.viewbinding.ViewBindings;

import tasks.PostRunnable;

import databinding.ViewTagSpinnerBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import dev.galletix.codebook.R;

import java.util.Iterator;
import java.util.LinkedHashMap;

import dialog.ClickDispatcher;

import app.vault.Tag;

import app.account.TagResults;
import app.account.TagState;
import app.account.TagViewModel;

import listeners.OtpListener;

public final class TagSpinner extends FrameLayout {
    /**
     * Keyed by String and iterated in insertion order.
     */
    public final LinkedHashMap<String, Tag> tagCache = new LinkedHashMap<>();
    public final ViewTagSpinnerBinding binding;
    /**
     * Starts at noTagId, so a new spinner reports no tag selected.
     */
    public long selectedTagId = noTagId;
    public OtpListener listener;
    /**
     * Null until a selection arrives before the tag list is loaded.
     */
    public Long pendingTagId;
    /**
     * Id 0 is reserved for no tag; updateSelection checks for it before searching the tag list.
     */
    public static final int noTagId = 0;


    public TagSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // 加载视图
        View root = LayoutInflater.from(context).inflate(R.layout.view_tag_spinner, this, false);
        // Inflated with attachToRoot false and then added here, so the layout root becomes this
        // FrameLayout's only child.
        this.addView(root);
        MaterialAutoCompleteTextView view = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.tag_spinner);
        // Fails fast with the resource name if the layout lacks tag_spinner, because the binding
        // and listeners below need it.
        if (view == null) {
            String resourceName = root.getResources().getResourceName(R.id.tag_spinner);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a TextInputLayout, or this cast throws.
        this.binding = new ViewTagSpinnerBinding((TextInputLayout) root, view, 29, false);

        // 初始选项只有“无标签”
        view.setSimpleItems(new String[]{view.getContext().getString(R.string.no_tag)});

        // 设置点击事件
        ClickDispatcher onItemClick = new ClickDispatcher(2, this);
        view.setOnItemClickListener(onItemClick);

        // 延迟加载
        this.post(new PostRunnable(19, this));
    }

    /**
     * If the tags state is not TagResults yet, or no tag has this id, the displayed text is
     * left unchanged. selectedTagId is never changed here.
     */
    public final void updateSelection(long tagId) {
        ViewTagSpinnerBinding binding = this.binding;
        // 没有标签的id是0
        if (tagId == noTagId) {
            // 无标签时显示noTag
            ((MaterialAutoCompleteTextView) binding.tagSpinner).setText(getContext().getString(R.string.no_tag), false);
        } else {
            // 取得标签列表的状态
            TagState uiState = (TagState) TagViewModel.instanceHolder.getTagViewModel().state.getValue();
            if (uiState instanceof TagResults) {
                // 找到对应id的标签
                Tag tag = null;
                // Linear scan that stops at the first tag with a matching id; if ids repeat, the
                // earliest tag wins.
                Iterator<Tag> iterator = ((TagResults) uiState).data.iterator();
                while (iterator.hasNext()) {
                    Tag next = iterator.next();
                    if (next.getId() == tagId) {
                        tag = next;
                        break;
                    }
                }
                if (tag != null) ((MaterialAutoCompleteTextView) binding.tagSpinner).setText(tag.getTagName(), false);
            }
        }
    }

    public final long getSelectedTagId() {
        return this.selectedTagId;
    }

    public final void setOnTagSelectedListener(OtpListener listener) {
        this.listener = listener;
    }

    public final void setSelectedTagId(long tagId) {
        // Stored before the state check, so getSelectedTagId returns the new id even while the
        // text update is deferred.
        this.selectedTagId = tagId;
        // 尝试更新选择
        if (!(TagViewModel.instanceHolder.getTagViewModel().state.getValue() instanceof TagResults)) {
            // 如果标签列表还未加载，暂存起来
            this.pendingTagId = tagId;
        } else {
            // Tags are already loaded, so the text is updated now and pendingTagId is left as it
            // was.
            updateSelection(tagId);
        }
    }
}
