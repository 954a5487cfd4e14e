// Stand-in for Minecraft 1.20.1 NbtElement (class_2520): a value in an NBT tree.
package net.minecraft;

public interface class_2520 {
    /** Internal type ids, as Minecraft numbers them. */
    byte BYTE_TYPE = 1;
    byte INT_TYPE = 3;
    byte LONG_TYPE = 4;
    byte FLOAT_TYPE = 5;
    byte DOUBLE_TYPE = 6;
    byte STRING_TYPE = 8;
    byte LIST_TYPE = 9;
    byte COMPOUND_TYPE = 10;
    byte INT_ARRAY_TYPE = 11;

    /** Internal: the type id. */
    byte getType();

    /** Internal: a deep copy. */
    class_2520 copy();
}
