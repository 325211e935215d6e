// Stand-in for Minecraft's RegistryKey.
package net.minecraft;

public class class_5321<T> {
	public final class_2960 value;

	public class_5321(class_2960 value) { this.value = value; }

	/**
	 * The registry is ignored and each call makes a new key; Minecraft interns keys.
	 */
	public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { return new class_5321<>(value); }
}
