package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Stand-in name for ViewModelProvider.Factory: hands every call on to the factory it wraps. */
public final class Ooooo00_2 implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory factory;

    public Ooooo00_2(ViewModelProvider.Factory factory) {
        this.factory = factory;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return factory.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return factory.create(modelClass, extras);
    }
}
