// Stand-in for Minecraft 1.20.1 BlockState (class_2680): a block with property values.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_4970.class_4971 {
    /** Internal: made by class_2248 (default state) and by with(). */
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> entries,
            Map<Map<class_2769<?>, Comparable<?>>, class_2680> family) {
        super(block, entries, family);
    }

    @Override
    protected class_2680 createSibling(Map<class_2769<?>, Comparable<?>> entries,
            Map<Map<class_2769<?>, Comparable<?>>, class_2680> family) {
        return new class_2680(owner, entries, family);
    }
}
