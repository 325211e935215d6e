// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public class class_2398 {
	/**
	 * Bare objects named by id, not registered particle types.
	 */
	public static final class_2400 field_11215 = new class_2400("minecraft:enchant"), field_17909 = new class_2400("minecraft:flash"), field_11204 = new class_2400("minecraft:cloud");
}
