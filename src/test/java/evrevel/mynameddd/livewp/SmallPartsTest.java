/*
 * Unit checks for several small helpers: fragment navigation, a controller wrapper and a disposer,
 * a start-for-result action, a no-op character filter, pixel and hex conversions, and a checkable
 * row layout. Each test builds its objects directly and drives them with one or two calls.
 */
package evrevel.mynameddd.livewp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.*;
import androidx.fragment.app.*;
import evrevel.mynameddd.livewp.util.CheckableRelativeLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The first commit's small classes. */
@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    @Test
    public void navigateRunsPendingTransactions() {
        var host = new FragmentHost();
        // Moving the manager to started means that executing the transaction calls onStart on the
        // added fragment.
        host.fragmentManager.dispatchStart();
        int[] started = {0};
        var record = new BackStackRecord(host.fragmentManager);
        record.doAddOp(0, new Fragment() {
            @Override public void onStart() { started[0]++; }
        }, "t", 1);
        // commitInternal only queues the transaction. Nothing runs until the pending transactions
        // are executed, and navigate must trigger that.
        record.commitInternal(false);
        assertEquals(0, started[0]);
        new FragmentNavigator(host).navigate();
        assertEquals(1, started[0]);
    }

    @Test
    public void controllerResetAndDisposer() {
        var controller = new ControllerWrapper();
        controller.setLevel(5);
        controller.start();
        // start resets a level that was set earlier back to Levels.DEFAULT.
        assertEquals(Levels.DEFAULT, controller.level);
        boolean[] released = {false};
        StubDisposer.INSTANCE.dispose((Resource) () -> released[0] = true);
        assertTrue(released[0]);
    }

    @Test
    public void startForResultWithCode2() {
        var activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // A null intent starts nothing.
        new StartActivityForResultAction(activity, null).perform();
        var shadow = shadowOf(activity);
        assertNull(shadow.getNextStartedActivityForResult());
        var intent = new Intent("x");
        new StartActivityForResultAction(activity, intent).perform();
        var started = shadow.getNextStartedActivityForResult();
        assertSame(intent, started.intent);
        // The given intent is passed through unchanged, with request code 2.
        assertEquals(2, started.requestCode);
    }

    @Test
    public void filtersAndConversions() {
        assertFalse(NoOpCharFilter.INSTANCE.accept('a'));
        var metrics = new DisplayMetrics();
        metrics.density = 2f;
        // Pixels are divided by density. 300 / 2 gives 150, and 3 / 2 = 1.5 gives 2, so the half
        // is not dropped.
        assertEquals(150, ConversionUtils.pxToDp(300, metrics));
        assertEquals(2, ConversionUtils.pxToDp(3, metrics));
        assertTrue(ConversionUtils.isNullOrEmpty(null) && ConversionUtils.isNullOrEmpty(""));
        // A single space does not count as empty, so no trimming takes place.
        assertFalse(ConversionUtils.isNullOrEmpty(" "));
        // Each pair of hex digits becomes one byte, and either letter case is accepted.
        assertArrayEquals(new byte[] {0x0A, (byte) 0xFF, (byte) 0xab}, ConversionUtils.hexToBytes("0aFFAb"));
        // A string with an odd number of digits is rejected.
        assertThrows(IllegalArgumentException.class, () -> ConversionUtils.hexToBytes("abc"));
    }

    @Test
    public void checkableRow() {
        var context = RuntimeEnvironment.getApplication();
        var row = new CheckableRelativeLayout(context, null);
        var top = new CheckBox(context);
        var nested = new CheckBox(context);
        var group = new LinearLayout(context);
        group.addView(nested);
        row.addView(top);
        row.addView(group);
        // The row is not inflated, so this is called by hand, and the checks below depend on it
        // having run.
        row.onFinishInflate();
        row.setChecked(true);
        assertTrue(row.isChecked() && top.isChecked() && nested.isChecked());
        nested.setChecked(false);
        // toggle flips each child separately. The row and top go from checked to unchecked, while
        // the nested box, which was unchecked by hand, becomes checked.
        row.toggle();
        assertFalse(row.isChecked() || top.isChecked());
        assertTrue(nested.isChecked());
    }
}
