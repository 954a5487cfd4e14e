// Stand-in for Minecraft 1.20.1 Direction (class_2350): the six block faces.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, class_2351.field_11052),
    field_11036(0, 1, 0, class_2351.field_11052),
    field_11043(0, 0, -1, class_2351.field_11051),
    field_11035(0, 0, 1, class_2351.field_11051),
    field_11039(-1, 0, 0, class_2351.field_11048),
    field_11034(1, 0, 0, class_2351.field_11048);

    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;
    private final class_2351 axis;

    class_2350(int x, int y, int z, class_2351 axis) {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
        this.axis = axis;
    }

    @Override
    public String toString() {
        return switch (this) {
            case field_11033 -> "down";
            case field_11036 -> "up";
            case field_11043 -> "north";
            case field_11035 -> "south";
            case field_11039 -> "west";
            case field_11034 -> "east";
        };
    }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    public class_2351 method_10166() {
        return axis;
    }

    /** Internal. */
    public int getOffsetX() {
        return offsetX;
    }

    /** Internal. */
    public int getOffsetY() {
        return offsetY;
    }

    /** Internal. */
    public int getOffsetZ() {
        return offsetZ;
    }

    /** Direction$Axis. */
    public enum class_2351 {
        field_11048,
        field_11052,
        field_11051;

        @Override
        public String toString() {
            return this == field_11048 ? "x" : this == field_11052 ? "y" : "z";
        }
    }
}
