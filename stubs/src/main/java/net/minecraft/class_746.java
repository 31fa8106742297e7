// Stand-in for Minecraft's local player (class_746): its input follows the forward and sneak key
// bindings each tick, and it walks forward while the forward key is held.
package net.minecraft;

public class class_746 extends class_742 {
    public final Input field_3913 = new Input();

    public void tickMovement(class_315 options) {
        field_3913.field_54155 = new PlayerInput(options.forwardKey.isPressed(), options.field_1832.isPressed());
        sneaking = field_3913.field_54155.sneak();
        if (!field_3913.field_54155.comp_3159()) {
            sprinting = false;
            return;
        }
        double speed = sneaking ? 0.065 : sprinting ? 0.28 : 0.216;
        x -= Math.sin(Math.toRadians(yaw)) * speed;
        z += Math.cos(Math.toRadians(yaw)) * speed;
    }

    public static class Input {
        public PlayerInput field_54155 = new PlayerInput(false, false);
    }

    /** comp_3159 is forward. */
    public record PlayerInput(boolean comp_3159, boolean sneak) {
    }
}
