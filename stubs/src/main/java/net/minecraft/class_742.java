// Stand-in for Minecraft's client-side player (class_742): position, facing, equipment, movement
// state and skin textures.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_742 {
    protected double x;
    protected double y = 64;
    protected double z;
    protected float yaw;
    protected float pitch;
    protected boolean sneaking;
    protected boolean sprinting;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public void turn(double yawChange, double pitchChange) {
        yaw += (float) (yawChange * 0.15);
        pitch = Math.max(-90f, Math.min(90f, pitch + (float) (pitchChange * 0.15)));
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.EMPTY);
    }

    public void equip(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** The default skin, with no cape or elytra texture. */
    public class_8685 method_52814() {
        // In this stub the same wide Steve texture comes back for every player. In Minecraft, the
        // client player's skin comes from its player list entry, or else a UUID-based default
        // skin.
        class_2960 skin = class_2960.method_60655("minecraft", "entity/player/wide/steve");
        return new class_8685(new class_12079.Texture(skin, skin), null, null, "wide", false);
    }
}
