package evrevel.mynameddd.livewp;

import android.graphics.Point;
import android.view.Display;

public final class DisplayHelper {

  /** Puts the display's full size, system bars included, into size. */
  public static void getRealSize(Display display, Point size) {
    display.getRealSize(size);
  }
}
