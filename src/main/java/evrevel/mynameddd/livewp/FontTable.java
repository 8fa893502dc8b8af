package evrevel.mynameddd.livewp;

import java.nio.ByteBuffer;

/**
 * A font's metadata table: the field at vtable offset 6 is the vector of its glyphs' metadata
 * tables (see CharacterNode).
 */
public final class FontTable extends BufferTable {

    public FontTable(ByteBuffer buffer, int position) {
        super(buffer, position);
    }
}
