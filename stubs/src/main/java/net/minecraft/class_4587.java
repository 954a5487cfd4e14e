// Stand-in for Minecraft 1.20.1 MatrixStack (class_4587): a stack of 4x4 matrices (org.joml) for drawing.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new Matrix4f());
    }

    /** push */
    public void method_22903() {
        stack.push(new Matrix4f(stack.peek()));
    }

    /** pop */
    public void method_22909() {
        if (stack.size() <= 1) {
            throw new IllegalStateException("MatrixStack popped more often than pushed");
        }
        stack.pop();
    }

    /** translate */
    public void method_46416(float x, float y, float z) {
        stack.peek().translate(x, y, z);
    }

    /** multiply by a rotation */
    public void method_22907(Quaternionf quaternion) {
        stack.peek().rotate(quaternion);
    }

    /** Internal: the current position matrix (not a copy). */
    public Matrix4f getPositionMatrix() {
        return stack.peek();
    }
}
