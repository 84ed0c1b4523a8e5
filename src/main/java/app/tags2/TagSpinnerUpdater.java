/*
 * Collector body that rebuilds a TagSpinner's dropdown from tag-list states. For each state,
 * create makes a fresh copy holding the state in result, and invokeSuspend runs it to completion
 * without suspending. For a TagResults state, the list starts with the localized no-tag label,
 * then each tag name in order, while tagCache is refilled with a name-to-tag mapping. After the
 * items are set, any remembered selection is re-applied: first a nonzero selectedTagId, then a
 * pending tag id, which is consumed.
 */
package app.tags2;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import dev.galletix.codebook.R;
import dev.galletix.codebook.ui.view.TagSpinner;

import java.util.ArrayList;

import app.account.TagResults;
import app.account.TagState;
import app.vault.Tag;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine block run for each TagState. Only TagResults refresh the tag dropdown; other
 * states leave it untouched.
 */
public final class TagSpinnerUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final TagSpinner spinner;

    public TagSpinnerUpdater(TagSpinner tagSpinner, Continuation continuation) {
        super(2, continuation);
        this.spinner = tagSpinner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value returned by invokeSuspend is ignored and Unit is always returned. This is fine
        // only because the body never suspends.
        TagSpinnerUpdater tagSpinnerUpdater = (TagSpinnerUpdater) create((TagState) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        tagSpinnerUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TagSpinnerUpdater tagSpinnerUpdater = new TagSpinnerUpdater(this.spinner, continuation);
        tagSpinnerUpdater.result = obj;
        return tagSpinnerUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        TagState detailState = (TagState) this.result;
        if (detailState instanceof TagResults) {
            Iterable<Tag> list = ((TagResults) detailState).data;
            // The no-tag label always takes the first position, so tag names start at index 1 of
            // the dropdown.
            ArrayList arrayList = new ArrayList(new collections.ArrayAsCollection(new String[]{this.spinner.getContext().getString(R.string.no_tag)}, true));
            TagSpinner tagSpinner = this.spinner;
            // The cache is cleared first so that tags missing from this emission cannot be found
            // by name anymore.
            tagSpinner.tagCache.clear();
            for (Tag tag : list) {
                // With duplicate names, the later tag replaces the earlier one in the cache but
                // both names stay in the list. For example, two tags named Work give the items
                // no-tag, Work, Work, and the cache maps Work to the second tag.
                tagSpinner.tagCache.put(tag.getTagName(), tag);
                arrayList.add(tag.getTagName());
            }
            ((MaterialAutoCompleteTextView) tagSpinner.binding.tagSpinner).setSimpleItems((String[]) arrayList.toArray(new String[0]));
            TagSpinner tagSpinner2 = this.spinner;
            long selectedTagId = tagSpinner2.selectedTagId;
            // A selectedTagId of 0 means nothing to restore, so the first emission before any
            // selection leaves the field as it is.
            if (selectedTagId != 0) {
                tagSpinner2.updateSelection(selectedTagId);
            }
            Number pendingTagId = tagSpinner2.pendingTagId;
            // The pending id is applied last and then cleared, so it affects only the first tag
            // list that arrives after it was set.
            if (pendingTagId != null) {
                tagSpinner2.updateSelection(pendingTagId.longValue());
                tagSpinner2.pendingTagId = null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
