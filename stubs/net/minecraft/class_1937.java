// Stand-in for Minecraft's World: it keeps the sounds it played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class class_1937 {
	public final boolean field_9236;
	public final class_5819 field_9229 = new Random()::nextDouble;
	public final List<Sound> sounds = new ArrayList<>();

	protected class_1937(boolean isClient) { field_9236 = isClient; }

	/**
	 * Records each call on either side; Minecraft plays it for nearby players.
	 */
	public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(new Sound(sound, category, volume, pitch));
	}

	public record Sound(class_3414 sound, class_3419 category, float volume, float pitch) {}
}
