package evrevel.mynameddd.livewp;

import android.graphics.Typeface;

/**
 * Holds a {@link Typeface} or, when there is none, a result code.
 */
public final class TypefaceResult {
    /**
     * Null exactly when built with a result code. The code itself may be 0, so test typeface
     * rather than resultCode.
     */
    public final Typeface typeface;
    public final int resultCode;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.resultCode = 0;
    }

    public TypefaceResult(int resultCode) {
        this.typeface = null;
        this.resultCode = resultCode;
    }
}
