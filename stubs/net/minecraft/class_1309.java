// Stand-in for Minecraft's LivingEntity: its hands and the hand in use.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
	public final class_1799[] hands = new class_1799[2];
	public class_1268 activeHand;

	public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
	public void method_6019(class_1268 hand) { activeHand = hand; }
	public void method_6075() { activeHand = null; }
}
