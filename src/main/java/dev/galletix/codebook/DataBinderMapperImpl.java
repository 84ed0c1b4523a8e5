/*
 * Data-binding mapper whose only dependency, returned in a new one-element list on each call, is
 * the data-binding library's base adapters mapper.
 */
package dev.galletix.codebook;

import binding.BinderMapperBase;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BinderMapperBase {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }
}
