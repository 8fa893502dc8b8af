package evrevel.mynameddd.livewp;

import androidx.fragment.app.FragmentManager;

/** Holds the fragment manager of an activity. */
public class FragmentHost {
    public final FragmentManager fragmentManager = new FragmentManager();
}
