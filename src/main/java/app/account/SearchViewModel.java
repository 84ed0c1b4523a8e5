/*
 * Runs keyword and tag searches and exposes their outcome as a UiState in a MutableStateFlow.
 * Subclasses supply the idle, error and success states and the mapping of raw items. Each search
 * call cancels the previous job and launches a SearchCoroutine in the view model scope, keeping
 * the new Job. The constructor seeds the flow with idleState and then starts the empty search.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.data.AbstractRepository;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class SearchViewModel extends AndroidViewModel {
   public final Application application;
   public final AbstractRepository repository;

   /**
    * Holds the current UiState, and ErrorRecoveryContinuation writes its errorState result here.
    */
   public final MutableStateFlow state;

   public Job searchJob;

   public SearchViewModel(Application application, AbstractRepository repository) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.application = application;
      this.repository = repository;
      this.state = StateFlowKt.MutableStateFlow(this.idleState());
      resetSearch(this);

   }

   // hook method
   public abstract UiState idleState();

   public abstract UiState errorState(String errorMessage);

   public abstract UiState successState(List items);

   public abstract List mapItems(List rawList);

   public final void search(String keyword, long tagId) {
      Intrinsics.checkNotNullParameter(keyword, "query");
      // Any earlier job gets cancel(null) before the field is replaced. On the first call the
      // field is null.
      Job searchJob = this.searchJob;
      if (searchJob != null) {
         searchJob.cancel(null);
      }
      // The Job is stored so the next search call can cancel it.
      this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchCoroutine(this, keyword, tagId, null));
   }

   /** Runs the empty search again (keyword "", every tag). */
   public final void resetSearch() {
      search("", 0);
   }

   /**
    * Runs the same empty search as the instance overload, and the constructor calls this form.
    */
   public static void resetSearch(SearchViewModel viewModel) {
      viewModel.search("",0);
   }

}
