/*
 * Shows the hint list for the hint type read from the "hint_type" argument in onCreate.
 * onCreateView inflates the layout, looks up the empty view, the floating button and the recycler
 * in that order, and keeps them in the binding holder, which onDestroyView clears. onViewCreated
 * runs after onCreateView and uses that holder to attach a new adapter, a navigation click
 * listener and a menu provider, then starts a collector coroutine.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HintListAdapter
import kotlinx.coroutines.launch
import fragment.Fragment
import androidx.viewbinding.ViewBindings
import codebook.dao.AccountDao
import app.ui.listener.NavigationClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dev.galletix.codebook.R
import dev.galletix.codebook.model.enu.HintType

/**
 * Fragment listing the hints of the [HintType] passed in the "hint_type" argument.
 */
class HintListFragment : Fragment() {

    /**
     * Set only in onCreateView and nulled in onDestroyView, so the binding!! reads in
     * onViewCreated throw if they run outside that window.
     */
    @JvmField var binding: AccountDao? = null

    lateinit var hintType: HintType

    lateinit var adapter: HintListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_hint_list, container, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.empty_view
        val emptyView = ViewBindings.findChildViewById(view, R.id.empty_view) as LinearLayout?
        if (emptyView != null) {
            // Each lookup first sets missingId to its own id, so the message names the first view
            // not found; for example, a missing fab reports R.id.fab.
            missingId = R.id.fab
            val fab = ViewBindings.findChildViewById(view, R.id.fab) as FloatingActionButton?
            if (fab != null) {
                missingId = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                if (recyclerView != null) {
                    // The cast expects a CoordinatorLayout as the layout's root and throws
                    // otherwise.
                    val root = view as CoordinatorLayout
                    val newBinding = AccountDao()
                    newBinding.root = root
                    newBinding.emptyView = emptyView
                    newBinding.fab = fab
                    newBinding.recyclerView = recyclerView
                    binding = newBinding
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast has no null fallback, so missing arguments or a missing key make it throw.
        hintType = arguments?.getSerializable("hint_type") as HintType
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = HintListAdapter(HintAction(this, 0))

        (binding!!.recyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified name is needed because inside apply a bare adapter means the
            // RecyclerView's own property.
            adapter = this@HintListFragment.adapter
        }

        (binding!!.fab as FloatingActionButton).setOnClickListener(NavigationClickListener(9, this))

        // Bound to viewLifecycleOwner, so the provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(ManageMenuProvider(0, this), viewLifecycleOwner)
        // The coroutine is cancelled when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = HintCollector(this, null))
    }
}
