// Stand-in for Minecraft's ServerWorld: it keeps the particles it spawned and its weather.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
	public final List<Particle> particles = new ArrayList<>();
	public int rainDuration;
	public boolean thundering;

	public class_3218() { super(false); }

	/**
	 * Returns count and ignores spread and speed; Minecraft returns the number of players reached.
	 */
	public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new Particle(particle, x, y, z, count));
		return count;
	}

	public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
		this.rainDuration = rainDuration;
		this.thundering = thundering;
	}

	public record Particle(class_2394 type, double x, double y, double z, int count) {}
}
