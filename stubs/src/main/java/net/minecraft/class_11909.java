// Stand-in for Minecraft's mouse click (class_11909): x (comp_4798), y (comp_4799) and button.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int button) {
}
