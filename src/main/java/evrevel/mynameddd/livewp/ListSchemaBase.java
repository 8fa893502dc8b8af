package evrevel.mynameddd.livewp;

import java.util.List;

/**
 * Handles the list stored at a raw field offset of a message object.
 */
public abstract class ListSchemaBase {

  public abstract List getMutableList(long offset, Object message);

  public abstract void makeImmutable(long offset, Object message);

  public abstract void mergeLists(long offset, Object message, Object other);
}
