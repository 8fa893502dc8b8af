package evrevel.mynameddd.livewp;

/**
 * Glyph index of the loader's FontTable (loader.base). Its metadata table holds the glyph's
 * codepoint (an int) at vtable offset 4 and the codepoint sequence it stands for (a vector of
 * ints) at vtable offset 8.
 */
public final class CharacterNode {

    private final BackgroundBitmapLoader loader;
    private final int index;

    public CharacterNode(BackgroundBitmapLoader loader, int index) {
        this.loader = loader;
        this.index = index;
    }

    /** The index-th table of the font table's glyph vector (vtable offset 6). */
    public BufferTable getMetadata() {
        FontTable font = (FontTable) loader.base;
        int element = font.vector(6) + index * 4;
        return new BufferTable(font.buffer, element + font.buffer.getInt(element));
    }

    /** The number of codepoints in the glyph's sequence; 0 when the metadata has none. */
    public int getLength() {
        BufferTable metadata = getMetadata();
        return metadata.fieldOffset(8) != 0 ? metadata.vectorLength(8) : 0;
    }

    public int getCodepointAt(int i) {
        BufferTable metadata = getMetadata();
        return metadata.buffer.getInt(metadata.vector(8) + i * 4);
    }
}
