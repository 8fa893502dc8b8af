/*
 * A RelativeLayout that acts as one Checkable and passes its checked state down to the Checkable
 * views inside it. When inflation finishes it walks its children once to fill a list, and
 * setChecked and toggle then update its own flag and apply the same change to each listed view.
 */
package evrevel.mynameddd.livewp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import evrevel.mynameddd.livewp.CheckedChangeListener;

import java.util.ArrayList;

public class CheckableRelativeLayout extends RelativeLayout implements Checkable
{

    public ArrayList<Checkable> checkables;
    public boolean  checked;

    public CheckableRelativeLayout(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        checked = false;
        checkables = new ArrayList<>(5);
    }

    // Recursively gathers every Checkable in the view tree
    public final void collectCheckables(View view)
    {
        if (view instanceof Checkable)
        {
            // A view that is both Checkable and a ViewGroup is added itself and then searched for
            // more.
            checkables.add((Checkable) view);
        }
        if (view instanceof ViewGroup)
        {
            ViewGroup viewgroup = (ViewGroup) view;
            int i = viewgroup.getChildCount();
            for (int j = 0; j < i; j++)
            {
                collectCheckables(viewgroup.getChildAt(j));
            }

        }
    }

    public void setOnCheckedChangeListener(CheckedChangeListener checkedChangeListener)
    {
    }

    @Override
    public final boolean isChecked()
    {
        return checked;
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();
        int i = getChildCount();
        for (int j = 0; j < i; j++)
        {
            // The list is filled only here, so views added after inflation are not updated by
            // setChecked or toggle.
            collectCheckables(getChildAt(j));
        }

    }

    @Override
    public void setChecked(boolean flag)
    {
        checked = flag;
        for (Checkable checkable : checkables)
        {
            checkable.setChecked(flag);
        }

    }

    @Override
    public final void toggle()
    {
        checked = !checked;

        for (Checkable checkable : checkables)
        {
            // Each child flips its own state, so a child already out of step with this layout
            // stays out of step, unlike setChecked.
            checkable.toggle();
        }
    }
}
