package androidx.fragment.app;

import androidx.lifecycle.o0_2;

/**
 * FragmentManagerViewModel, under its shrunk name: keeps whether the state is saved with the
 * activity.
 */
public final class FragmentStateViewModel extends o0_2 {
    public final boolean stateAutomaticallySaved;

    public FragmentStateViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
