/*
 * Tag variant of SearchViewModel: SearchCoroutine hands each list from the repository to mapItems,
 * which sorts it by the shared sort method, and then to successState. Observers of this view model
 * therefore receive TagIdle, TagResults or TagError.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import dev.galletix.codebook.CodeBookApplication;
import dev.galletix.codebook.data.database.CodeBookDatabase;

import java.util.List;

import app.backup.SortMethodHolder;
import app.core.AppHelper;
import app.tags.TagRepository;

public final class TagViewModel extends SearchViewModel {

    /**
     * Volatile, so a reference written on one thread is seen by reads on other threads.
     */
    public static volatile TagViewModel instance;

    public static final AppHelper instanceHolder = new AppHelper(25);

    /**
     * Public entry point; it widens the argument to Application and passes it to the private
     * constructor.
     */
    public TagViewModel(CodeBookApplication application) {
        this((Application) application);
    }

    private TagViewModel(Application application) {
        // Each instance builds its own TagRepository from the database object of the application
        // it is given.
        super(application, new TagRepository(CodeBookDatabase.getInstance(application).tagDao(), application));
    }

    @Override
    public final List mapItems(List rawList) {
        // Rejects a null list before sorting and names the parameter items in the failure.
        Intrinsics.checkNotNullParameter(rawList, "items");
        List list;
        // Each pair of ordinals shares one key, ascending then descending. Ordinals 0 and 1 map to
        // kinds 0 and 3, ordinals 2 and 3 to kinds 1 and 4, and ordinals 4 and 5 to kinds 2 and 5.
        switch (SortMethodHolder.sortMethod.ordinal()){
            // Example: ordinal 3 sorts with ItemComparator(4). sortedWith returns a new list and
            // leaves rawList in its incoming order.
            case 0:
                list = kotlin.collections.CollectionsKt.sortedWith(rawList, new ItemComparator(0));
                break;
            case 1:
                list = kotlin.collections.CollectionsKt.sortedWith(rawList, new ItemComparator(3));
                break;
            case 2:
                list = kotlin.collections.CollectionsKt.sortedWith(rawList, new ItemComparator(1));
                break;
            case 3:
                list = kotlin.collections.CollectionsKt.sortedWith(rawList, new ItemComparator(4));
                break;
            case 4:
                list = kotlin.collections.CollectionsKt.sortedWith(rawList, new ItemComparator(2));
                break;
            case 5:
                list = kotlin.collections.CollectionsKt.sortedWith(rawList, new ItemComparator(5));
                break;
            // An ordinal above 5 throws, so a new sort method needs its own case here.
            default:
                throw new kotlin.NoWhenBranchMatchedException();

        }
        // Holds the sorted list from whichever case ran; the default case throws before this line
        // is reached.
        return list;
    }

    @Override
    public final UiState errorState(String errorMessage) {
        // This view model emits the Tag state family, so observers must match TagIdle,
        // TagResults and TagError.
        return new TagError(errorMessage);
    }

    @Override
    public final UiState successState(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        return new TagResults(items);
    }

    @Override
    public final UiState idleState() {
        // Always the same shared instance, which matches TagIdle's identity-based equality.
        return TagIdle.instance;
    }

}
