// Stand-in for Minecraft 1.20.1 AbstractBlock (class_4970): block settings, default use behaviour and the block state base.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings.copyOf();
    }

    /** onUse: right-click on the block; by default passes. */
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** createScreenHandlerFactory: by default none. */
    public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return null;
    }

    /** Internal: -1 for unbreakable. */
    public float getHardness() {
        return settings.hardness;
    }

    /** Internal. */
    public class_2498 getSoundGroup() {
        return settings.soundGroup;
    }

    /** AbstractBlock$Settings. */
    public static class class_2251 {
        float hardness;
        boolean collidable = true;
        boolean air;
        class_2498 soundGroup = class_2498.STONE;

        protected class_2251() {
        }

        /** Internal: new default settings. */
        public static class_2251 create() {
            return new class_2251();
        }

        /** copy: the settings of another block. */
        public static class_2251 method_9630(class_4970 block) {
            return block.settings.copyOf();
        }

        class_2251 copyOf() {
            class_2251 s = new class_2251();
            s.hardness = hardness;
            s.collidable = collidable;
            s.air = air;
            s.soundGroup = soundGroup;
            return s;
        }

        /** strength: hardness and blast resistance. */
        public class_2251 method_9632(float strength) {
            return strength(strength, strength);
        }

        /** Internal. */
        public class_2251 strength(float hardness, float resistance) {
            this.hardness = hardness;
            return this;
        }

        /** requiresTool. */
        public class_2251 method_29292() {
            return this;
        }

        /** sounds. */
        public class_2251 method_9626(class_2498 soundGroup) {
            this.soundGroup = soundGroup;
            return this;
        }

        /** noCollision. */
        public class_2251 method_9634() {
            this.collidable = false;
            return this;
        }

        /** breakInstantly. */
        public class_2251 method_9618() {
            return method_9632(0.0F);
        }

        /** ticksRandomly. */
        public class_2251 method_9640() {
            return this;
        }

        /** offset. */
        public class_2251 method_49229(class_2250 offsetType) {
            return this;
        }

        /** pistonBehavior. */
        public class_2251 method_50012(class_3619 behavior) {
            return this;
        }

        /** Internal: air (replaceable, no collision). */
        public class_2251 air() {
            this.air = true;
            this.collidable = false;
            return this;
        }
    }

    /** AbstractBlock$OffsetType. */
    public enum class_2250 {
        /** XZ. */
        field_10657
    }

    /** AbstractBlock$AbstractBlockState. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries,
                Map<Map<class_2769<?>, Comparable<?>>, class_2680> family) {
            super(block, entries, family);
        }

        /** getBlock. */
        public class_2248 method_26204() {
            return owner;
        }

        /** isAir. */
        public boolean method_26215() {
            return owner.settings.air;
        }

        /** getHardness. */
        public float method_26214(class_1922 world, class_2338 pos) {
            return owner.getHardness();
        }

        /** isIn: the block is in the tag. */
        public boolean method_26164(class_6862<class_2248> tag) {
            return tag.contains(class_7923.field_41175.getId(owner));
        }

        /** isOpaqueFullCube: in the stand-in, a solid block (not air, collides). */
        public boolean method_26216(class_1922 world, class_2338 pos) {
            return !owner.settings.air && owner.settings.collidable;
        }

        /** getSoundGroup. */
        public class_2498 method_26231() {
            return owner.getSoundGroup();
        }

        /** isOf. */
        public boolean method_27852(class_2248 block) {
            return owner == block;
        }

        /** onUse: the block's onUse at the hit position. */
        public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return owner.method_9534((class_2680) this, world, hit.method_17777(), player, hand, hit);
        }

        /** createScreenHandlerFactory: the block's factory. */
        public class_3908 method_26196(class_1937 world, class_2338 pos) {
            return owner.method_17454((class_2680) this, world, pos);
        }
    }
}
