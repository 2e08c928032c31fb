package androidx.fragment.app;

import androidx.lifecycle.BaseViewModel;

/**
 * FragmentManagerViewModel, under its shrunk name: keeps whether the state is saved with the
 * activity.
 */
public final class FragmentStateViewModel extends BaseViewModel {
    public final boolean stateAutomaticallySaved;

    public FragmentStateViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
