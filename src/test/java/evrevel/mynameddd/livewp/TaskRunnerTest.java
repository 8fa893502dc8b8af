/*
 * Tests TaskRunner, which is built from an integer type and a target object and performs a
 * different action for each type when run. run executes one task and then idles the main looper,
 * so any work the task posts also completes. Each test pairs a type number with the target that
 * type expects. Examples are an activity for menu invalidation and recreation, a lifecycle owner
 * for pause and stop dispatch, and an IntentRequest whose task is completed with null.
 */
package evrevel.mynameddd.livewp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;
import androidx.activity.ComponentActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** TaskRunner's small actions (7, 8 and 9 are tested elsewhere). */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {

    /**
     * Counts calls to onCreateOptionsMenu so that menu invalidation can be observed.
     */
    public static class Menus extends ComponentActivity {
        int created;
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // Each call increments the count, and the result is true for every count above zero.
            return ++created > 0;
        }
    }

    private static void run(int type, Object target) {
        new TaskRunner(type, target).run();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layoutThenRun(View v, int type, Object target) {
        // Measuring and laying out first clears any layout request, so the later assertion shows
        // that the task asked for a new layout.
        v.measure(0, 0);
        v.layout(0, 0, 1, 1);
        assertFalse(v.isLayoutRequested());
        run(type, target);
        assertTrue(v.isLayoutRequested());
    }

    @Test
    public void menuRecreateAndSoftInput() {
        var menus = Robolectric.buildActivity(Menus.class).setup().get();
        // The count is reset because setup already created the menu once.
        menus.created = 0;
        run(0, menus);
        assertEquals(1, menus.created);
        var live = Robolectric.buildActivity(Activity.class).setup();
        var gone = Robolectric.buildActivity(Activity.class).setup();
        Activity first = live.get(), finishing = gone.get();
        run(4, first);
        // Type 4 recreates a live activity, so its controller hands out a new instance. A
        // finishing activity is left as it is.
        assertNotSame(first, live.get());
        finishing.finish();
        run(4, finishing);
        assertSame(finishing, gone.get());
        var field = new View(menus);
        run(5, field);
        // Type 5 shows the soft keyboard for the given view.
        assertTrue(shadowOf(menus.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void runnablesRunOnceDeferredOrOnExecutor() {
        int[] n = {0};
        var pending = new androidx.activity.a();
        pending.runnable = () -> n[0]++;
        run(1, pending);
        // Running type 1 twice still counts only once, because the runnable is cleared after its
        // first run.
        run(1, pending);
        assertNull(pending.runnable);
        run(2, new DeferredRunner(() -> n[0]++));
        var queue = new ArrayList<Runnable>();
        // Type 2 runs its action at once. Type 10 hands an ActionRunnable to the dispatcher's
        // executor instead, so the count reaches 3 only when the queued task runs.
        run(10, new WorkDispatcher(queue::add, () -> n[0]++));
        assertEquals(2, n[0]);
        assertTrue(queue.get(0) instanceof ActionRunnable);
        queue.get(0).run();
        assertEquals(3, n[0]);
    }

    @Test
    public void persistStrings() {
        var prefs = RuntimeEnvironment.getApplication().getSharedPreferences("q", 0);
        var queue = new PreferenceQueue(prefs, "k", ";");
        run(18, queue);
        // An empty queue still writes the key, as an empty string.
        assertEquals("", prefs.getString("k", null));
        Collections.addAll(queue.items, "a", "b");
        run(18, queue);
        // Each item is followed by the separator, so two items give "a;b;".
        assertEquals("a;b;", prefs.getString("k", null));
    }

    @Test
    public void pauseWhenNoneResumedStopOnlyAfterPause() {
        var owner = new AppLifecycleOwner();
        owner.resumedCount = 1;
        // While an activity is still resumed, type 6 dispatches nothing.
        run(6, owner);
        assertNull(owner.registry.lastEvent);
        owner.resumedCount = 0;
        owner.startedCount = 1;
        // With none resumed but some started, only ON_PAUSE is sent. Once none are started either,
        // ON_STOP follows and stopSent is set.
        run(6, owner);
        assertEquals(LifecycleEvent.ON_PAUSE, owner.registry.lastEvent);
        owner.startedCount = 0;
        run(6, owner);
        assertEquals(LifecycleEvent.ON_STOP, owner.registry.lastEvent);
        assertTrue(owner.stopSent);
    }

    @Test
    public void type12AndUnlistedCompleteRequestWithNull() {
        // Type 12 and the unlisted type 3 both complete the request's task with a null result.
        for (int type : new int[] {12, 3}) {
            var task = new TaskImpl();
            task.result = "pending";
            run(type, new IntentRequest(new Intent("x"), task));
            assertNull(task.result);
        }
    }

    @Test
    public void settleStep() {
        var sheet = new View(RuntimeEnvironment.getApplication());
        var behavior = new com.google.android.material.sidesheet.SideSheetBehavior();
        behavior.viewDragHelper = new DragHelper(sheet);
        behavior.state = 2;
        var tracker = new SettleTracker(behavior, sheet);
        tracker.targetState = 3;
        behavior.viewDragHelper.scroller.startScroll(0, 0, 100, 0, 1000);
        // While the drag helper's scroller is still running, type 13 reposts itself and leaves the
        // state at 2.
        run(13, tracker);
        assertTrue(tracker.posted);
        assertEquals(2, behavior.state);
        behavior.viewDragHelper.scroller.abortAnimation();
        // Once the scroll is aborted, the tracker stops posting and applies targetState 3.
        run(13, tracker);
        assertFalse(tracker.posted);
        assertEquals(3, behavior.state);
        behavior.state = 1;
        // Starting from state 1, the step leaves the state unchanged.
        run(13, tracker);
        assertEquals(1, behavior.state);
    }

    @Test
    public void viewStateActions() {
        var activity = Robolectric.buildActivity(Activity.class).setup().get();
        var view = new View(activity);
        // Type 14 activates the end icon's view.
        run(14, new EndIconToggle(view));
        assertTrue(view.isActivated());
        var dropdown = new AutoCompleteTextView(activity);
        activity.setContentView(dropdown);
        dropdown.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a"}));
        var delegate = new DropdownIconDelegate(dropdown, new CheckBox(activity));
        // The looper is idled so the content view is attached before the dropdown is shown.
        idle();
        dropdown.showDropDown();
        // Type 15 copies the dropdown's showing state into both the end icon's check and the
        // delegate's flag, when showing and again after dismissal.
        run(15, delegate);
        assertTrue(delegate.endIcon.isChecked() && delegate.dropdownShowing);
        dropdown.dismissDropDown();
        run(15, delegate);
        assertFalse(delegate.endIcon.isChecked() || delegate.dropdownShowing);
        // Type 11, run with a carousel layout manager, requests a new layout on the view.
        layoutThenRun(view, 11, new CarouselLayoutManager(view));
        var input = new com.google.android.material.textfield.TextInputLayout(activity);
        // Type 16, run on the text input layout, marks input.F as needing layout.
        layoutThenRun(input.F, 16, input);
        var refresh = new RefreshController();
        refresh.refreshing = true;
        // Type 17 clears the refreshing flag.
        run(17, refresh);
        assertFalse(refresh.refreshing);
    }
}
