/*
 * Recreates a PackageEntry from a parcel laid out as a header followed by fields, each with an id
 * and a byte length. Every field is read by id, and the parcel then jumps to the end of that
 * field. A damaged or newer field cannot shift the next read, and unknown ids are simply passed
 * over.
 */
package evrevel.mynameddd.livewp;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reads back the parcelables of the given type written by ParcelWriter; 4 is PackageEntry.
 * Fields it does not know are skipped by their length, and absent fields stay null, 0 or false.
 */
public final class ParcelCreator implements Parcelable.Creator {

  private final int type;

  public ParcelCreator(int type) {
    this.type = type;
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    // Only type 4 is supported; any other type throws before reading the parcel.
    if (type != 4) {
      throw new IllegalStateException("unknown parcelable type " + type);
    }
    // The header's first int is read and dropped; the second gives the byte length of all the
    // fields.
    parcel.readInt();
    int length = parcel.readInt();
    // The field loop stops at this end position. For example, a length of 40 read at position 8
    // ends at 48.
    int end = parcel.dataPosition() + length;
    ApplicationInfo applicationInfo = null;
    String packageName = null;
    PackageInfo packageInfo = null;
    String label = null;
    int flags = 0;
    String tag = null;
    List entries = null;
    boolean enabled = false;
    boolean trusted = false;
    while (parcel.dataPosition() < end) {
      int fieldId = parcel.readInt();
      int fieldLength = parcel.readInt();
      int next = parcel.dataPosition() + fieldLength;
      switch (fieldId) {
        case 1: applicationInfo = ApplicationInfo.CREATOR.createFromParcel(parcel); break;
        case 2: packageName = parcel.readString(); break;
        case 3: packageInfo = PackageInfo.CREATOR.createFromParcel(parcel); break;
        case 4: label = parcel.readString(); break;
        case 5: flags = parcel.readInt(); break;
        case 6: tag = parcel.readString(); break;
        case 7: entries = parcel.readArrayList(PackageEntry.class.getClassLoader()); break;
        case 8: enabled = parcel.readInt() != 0; break;
        case 9: trusted = parcel.readInt() != 0; break;
        default: break;
      }
      // Moving to the end position given by the field's length keeps the parcel aligned to the
      // next field's id, whatever the case above read.
      parcel.setDataPosition(next);
    }
    return new PackageEntry(applicationInfo, packageName, packageInfo, label, flags, tag, entries,
        enabled, trusted);
  }

  @Override
  public Object[] newArray(int size) {
    // Arrays are typed as PackageEntry[] to match the objects createFromParcel returns.
    return new PackageEntry[size];
  }
}
