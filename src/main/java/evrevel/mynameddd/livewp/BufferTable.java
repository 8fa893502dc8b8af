package evrevel.mynameddd.livewp;

import java.nio.ByteBuffer;

/**
 * A table in a little-endian flat buffer, starting at position. Its first int is the distance
 * back to its vtable: a short giving the vtable's size in bytes, a short giving the table's size,
 * then one short per field (vtable offset 4 is the first field, 6 the second, ...) holding that
 * field's offset from position, 0 when the field is absent.
 */
public class BufferTable {

    public ByteBuffer buffer;
    public int position;

    public BufferTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The field's offset from position, or 0 when the field is absent or beyond the vtable. */
    public int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** Where the elements of the vector referenced by a present field start. */
    public int vector(int vtableOffset) {
        int at = position + fieldOffset(vtableOffset);
        return at + buffer.getInt(at) + 4;
    }

    /** The element count of the vector referenced by a present field. */
    public int vectorLength(int vtableOffset) {
        int at = position + fieldOffset(vtableOffset);
        return buffer.getInt(at + buffer.getInt(at));
    }
}
