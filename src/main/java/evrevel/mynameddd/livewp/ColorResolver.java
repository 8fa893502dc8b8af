package evrevel.mynameddd.livewp;

import android.content.Context;

public final class ColorResolver {
    /** The value of a colour resource. */
    public static int resolve(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
