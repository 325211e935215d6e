// Stand-in for Minecraft's Item and its Settings.
package net.minecraft;

public class class_1792 implements class_1935 {
	public final int maxCount;

	public class_1792(class_1793 settings) { maxCount = settings.maxCount; }

	/**
	 * Fixed at false; Minecraft shows glint on enchanted stacks.
	 */
	public boolean method_7886(class_1799 stack) { return false; }
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5812; }
	public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {}
	public int method_7881(class_1799 stack, class_1309 user) { return 0; }
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return stack; }
	public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { return false; }
	public class_1799 method_7854() { return new class_1799(this); }

	public static class class_1793 {
		int maxCount = 64;

		/**
		 * The key is ignored; Minecraft throws when building an item without one.
		 */
		public class_1793 method_63686(class_5321<class_1792> key) { return this; }
		public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
	}
}
