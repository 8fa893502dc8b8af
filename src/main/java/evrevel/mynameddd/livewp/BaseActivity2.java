package evrevel.mynameddd.livewp;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

/** An activity hosting fragments: its start runs the pending transactions and starts them, its stop stops them. */
public class BaseActivity2 extends ComponentActivity {
    private final FragmentHost host = new FragmentHost();

    public FragmentManager getSupportFragmentManager() {
        return host.fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        host.fragmentManager.update();
        host.fragmentManager.dispatchStart();
    }

    @Override
    protected void onStop() {
        host.fragmentManager.dispatchStop();
        super.onStop();
    }
}
