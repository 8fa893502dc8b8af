package evrevel.mynameddd.livewp;

import android.os.Parcelable;

/**
 * Base of the parcelables written as numbered fields (see ParcelWriter); none holds a file
 * descriptor.
 */
public abstract class SafeParcelableBase implements Parcelable {

  @Override
  public int describeContents() {
    return 0;
  }
}
