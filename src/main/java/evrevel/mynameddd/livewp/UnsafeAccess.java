/*
 * Wraps sun.misc.Unsafe object-field reads and writes, taking the offset as the first argument;
 * the Unsafe instance is read once from its theUnsafe field when the class loads.
 */
package evrevel.mynameddd.livewp;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Reads and writes object fields at offsets given by Unsafe.objectFieldOffset.
 */
public final class UnsafeAccess {

  private static final Unsafe UNSAFE = loadUnsafe();

  private static Unsafe loadUnsafe() {
    try {
      Field field = Unsafe.class.getDeclaredField("theUnsafe");
      field.setAccessible(true);
      return (Unsafe) field.get(null);
    } catch (ReflectiveOperationException e) {
      // If the lookup fails, the class fails to initialise, so every later use of it throws.
      throw new IllegalStateException(e);
    }
  }

  public static Object getObject(long offset, Object o) {
    return UNSAFE.getObject(o, offset);
  }

  public static void putObject(long offset, Object o, Object value) {
    UNSAFE.putObject(o, offset, value);
  }
}
