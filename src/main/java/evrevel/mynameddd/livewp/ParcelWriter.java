package evrevel.mynameddd.livewp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes numbered fields. Each field, and the object around them, is an id int, a length int
 * (the payload's size in bytes) and the payload, so a reader can skip fields it does not know.
 * A null value writes no field.
 */
public final class ParcelWriter {

  /** Writes the object's id and a length placeholder; returns where its payload starts. */
  public static int beginObjectHeader(Parcel parcel, int headerId) {
    parcel.writeInt(headerId);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  /** Fills in the length written before start with the size of what followed it. */
  public static void finishObjectHeader(Parcel parcel, int start) {
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  public static void writeParcelable(Parcel parcel, int fieldId, Parcelable value, int flags) {
    if (value != null) {
      int start = beginObjectHeader(parcel, fieldId);
      value.writeToParcel(parcel, flags);
      finishObjectHeader(parcel, start);
    }
  }

  public static void writeString(Parcel parcel, int fieldId, String value) {
    if (value != null) {
      int start = beginObjectHeader(parcel, fieldId);
      parcel.writeString(value);
      finishObjectHeader(parcel, start);
    }
  }

  public static void writeInt(Parcel parcel, int fieldId, int value) {
    parcel.writeInt(fieldId);
    parcel.writeInt(4);
    parcel.writeInt(value);
  }

  /** The items are written with Parcel.writeList, so each must be a value a Parcel can hold. */
  public static void writeList(Parcel parcel, int fieldId, List value) {
    if (value != null) {
      int start = beginObjectHeader(parcel, fieldId);
      parcel.writeList(value);
      finishObjectHeader(parcel, start);
    }
  }

  public static void writeBoolean(Parcel parcel, int fieldId, boolean value) {
    writeInt(parcel, fieldId, value ? 1 : 0);
  }
}
