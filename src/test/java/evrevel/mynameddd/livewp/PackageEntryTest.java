/*
 * Writes a PackageEntry into a Parcel, rewinds the parcel, reads the entry back through CREATOR,
 * and compares the two as flat lists of their fields. fields reduces the nested ApplicationInfo
 * and PackageInfo to their package and version names, so the comparison works even though those
 * objects are recreated.
 */
package evrevel.mynameddd.livewp;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PackageEntry's round trip through a Parcel and its CREATOR. */
@RunWith(RobolectricTestRunner.class)
public class PackageEntryTest {
  static List<Object> fields(PackageEntry e) {
    ApplicationInfo a = e.applicationInfo;
    PackageInfo p = e.packageInfo;
    return Arrays.asList(a == null ? null : a.packageName, e.packageName,
        p == null ? null : p.versionName, e.label, e.flags, e.tag, e.entries, e.enabled, e.trusted);
  }

  static void roundTrips(PackageEntry e) {
    Parcel p = Parcel.obtain();
    e.writeToParcel(p, 0);
    // Reading starts from the current position, so the parcel must be rewound after writing.
    p.setDataPosition(0);
    assertEquals(fields(e), fields(PackageEntry.CREATOR.createFromParcel(p)));
  }

  @Test
  public void roundTripsThroughParcel() {
    ApplicationInfo ai = new ApplicationInfo();
    ai.packageName = "a.b";
    PackageInfo pi = new PackageInfo();
    pi.versionName = "1.2";
    roundTrips(new PackageEntry(ai, "e", pi, "L", 42, "t", List.of("x", 3), true, true));
    // Every nullable field is null here, which covers how the parcel encodes missing objects and
    // strings.
    roundTrips(new PackageEntry(null, null, null, null, 7, null, null, false, true));
  }
}
