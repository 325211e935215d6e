// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
	/**
	 * Records of a bare id, without Minecraft's fixed range.
	 */
	public static final class_3414 field_15119 = new class_3414("minecraft:block.enchantment_table.use"), field_15045 = new class_3414("minecraft:block.beacon.ambient"), field_14865 = new class_3414("minecraft:entity.lightning_bolt.thunder");
}
