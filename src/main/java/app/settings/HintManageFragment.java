/*
 * Hosts a tabbed pager of hint lists. onCreateView inflates the layout and builds a
 * MultiLayoutBinding. onViewCreated then installs a HintPagerAdapter, links the tabs to the pager
 * through TabLayoutMediator, and registers a menu provider. The binding is valid only between
 * onCreateView and onDestroyView, and onDestroyView clears it, so any code that reads it must run
 * inside that window.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import core.TabConfigStrategy;
import app.binding.MultiLayoutBinding;
import dev.galletix.codebook.R;
import fragment.Fragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.viewbinding.ViewBindings;


public final class HintManageFragment extends Fragment {
    public MultiLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_hint_manage, container, false);

        // i tracks which required view is being looked up, so the exception below names the first
        // one missing. For example, it names tab_layout if the tab bar is absent, and view_pager
        // if only the pager is.
        int i = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
        if (tabLayout != null) {
            i = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
            if (viewPager != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new MultiLayoutBinding(root, tabLayout, viewPager, 4);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the views of the destroyed hierarchy; binding stays null
        // until the next onCreateView.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        HintPagerAdapter pagerAdapter = new HintPagerAdapter(this);
        MultiLayoutBinding binding = this.binding;
        // Fails if onViewCreated runs without a binding from onCreateView.
        Intrinsics.checkNotNull(binding);
        ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);

        MultiLayoutBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        MultiLayoutBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        TabLayout tabLayout = (TabLayout) binding1.tabLayout;
        ViewPager2 viewPager2 = (ViewPager2) binding2.viewPager;
        new TabLayoutMediator(tabLayout, viewPager2, new TabConfigStrategy(23)).attach();

        ManageMenuProvider menuProvider = new ManageMenuProvider(1, this);
        // Tying the provider to the view lifecycle owner scopes the menu to this view rather than
        // to the fragment, so it does not outlive the binding.
        requireActivity().addMenuProvider(menuProvider, getViewLifecycleOwner());
    }
}
