/*
 * Holds a package's application and package info, label, flags, tag, entry list and two booleans.
 * It writes them into a Parcel as a sequence of numbered fields framed by an object header.
 */
package evrevel.mynameddd.livewp;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class PackageEntry extends SafeParcelableBase {

  public static final Parcelable.Creator<PackageEntry> CREATOR = new ParcelCreator(4);
  public final ApplicationInfo applicationInfo;
  public final String packageName;
  public final PackageInfo packageInfo;
  public final String label;
  public final int flags;
  public final String tag;
  public final List entries;
  public final boolean enabled;
  public final boolean trusted;

  public PackageEntry(ApplicationInfo applicationInfo, String packageName, PackageInfo packageInfo, String label, int flags, String tag, List entries, boolean enabled, boolean trusted) {
    this.packageName = packageName;
    this.applicationInfo = applicationInfo;
    this.packageInfo = packageInfo;
    this.label = label;
    this.flags = flags;
    this.tag = tag;
    this.entries = entries;
    this.enabled = enabled;
    this.trusted = trusted;
  }

  /**
   * Fields are written under ids 1 through 9, between beginObjectHeader and finishObjectHeader.
   * The position returned by the begin call is handed to finishObjectHeader, so the two calls must
   * bracket all the field writes. writeFlags is passed on only to the two Parcelable fields.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int writeFlags) {
    int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.writeParcelable(parcel, 1, applicationInfo, writeFlags);
    ParcelWriter.writeString(parcel, 2, packageName);
    ParcelWriter.writeParcelable(parcel, 3, packageInfo, writeFlags);
    ParcelWriter.writeString(parcel, 4, label);
    ParcelWriter.writeInt(parcel, 5, flags);
    ParcelWriter.writeString(parcel, 6, tag);
    ParcelWriter.writeList(parcel, 7, entries);
    ParcelWriter.writeBoolean(parcel, 8, enabled);
    ParcelWriter.writeBoolean(parcel, 9, trusted);
    ParcelWriter.finishObjectHeader(parcel, headerStart);
  }
}
