// Stand-in for Minecraft's ActionResult.
package net.minecraft;

public sealed interface class_1269 {
	/**
	 * Unlike in Minecraft, these two results differ only by a name string.
	 */
	class_9860 field_5812 = new class_9860("SUCCESS"), field_21466 = new class_9860("CONSUME");

	record class_9860(String name) implements class_1269 {}
}
