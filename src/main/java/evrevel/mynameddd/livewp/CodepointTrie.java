package evrevel.mynameddd.livewp;

import java.util.HashMap;

/**
 * Maps codepoint sequences to glyphs, one level per codepoint.
 */
public final class CodepointTrie {

    private final HashMap<Integer, CodepointTrie> children;
    private CharacterNode node;

    public CodepointTrie(int capacity) {
        children = new HashMap<>(capacity);
    }

    /** Stores node under its codepoints start to end, both inclusive. */
    public void put(CharacterNode node, int start, int end) {
        CodepointTrie child = children.computeIfAbsent(node.getCodepointAt(start), k -> new CodepointTrie(1));
        if (start < end) {
            child.put(node, start + 1, end);
        } else {
            child.node = node;
        }
    }
}
