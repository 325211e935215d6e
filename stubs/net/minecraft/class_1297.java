// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
	public UUID uuid = UUID.randomUUID();
	public class_1937 world;
	public boolean sneaking;
	public double x, y, z;

	public UUID method_5667() { return uuid; }
	/**
	 * A plain field here; Minecraft reads sneaking from tracked entity flags.
	 */
	public boolean method_5715() { return sneaking; }
	public final double method_23317() { return x; }
	public final double method_23318() { return y; }
	public final double method_23321() { return z; }
	public class_243 method_19538() { return new class_243(x, y, z); }
	public class_1937 method_37908() { return world; }
}
