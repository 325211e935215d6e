/*
 * Implements a wand that is first armed, then held down to charge, and then starts a thunderstorm.
 * A right-click arms it, or toggles it while sneaking. A right-click on an armed wand starts
 * continuous use, which the use-time hook allows only while armed. Each use tick adds one to a
 * per-player charge and shows sound and particles. At full charge the server side summons the
 * storm, resets the charge, disarms the wand and ends the use. Charge and armed state are kept in
 * static maps, not on the item stack.
 */
package valdara.item;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class TempestCallingWandItem extends class_1792 {
    /**
     * Ticks of held use needed. The storm fires on the tick after the charge reaches this value:
     * ticks 1 to 100 raise the charge from 0 to 100, and tick 101 sees 100 and triggers.
     */
    private static final int CHARGE_TIME = 100;
    /**
     * Returned as the use duration while armed; it is far above CHARGE_TIME, so use lasts until
     * release or full charge.
     */
    private static final int MAX_USE_TIME = 72000;
    /**
     * These maps are shared by every instance and keyed by side and player UUID. A missing entry reads as
     * charge 0 and inactive.
     */
    private static final Map<PlayerKey, Integer> playerChargeMap = new ConcurrentHashMap<>();
    private static final Map<PlayerKey, Boolean> playerActiveMap = new ConcurrentHashMap<>();

    /**
     * The client flag keeps client-side and server-side entries for the same player apart when
     * both sides run in one process.
     */
    private record PlayerKey(boolean client, UUID player) {}

    public TempestCallingWandItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The key takes the side from the world, so each side updates only its own entries.
        PlayerKey playerId = new PlayerKey(world.field_9236, user.method_5667());

        // A sneak-click toggles the state on both sides. The sound plays only on the server, and
        // its pitch is read after the toggle: 1.2 when now armed, 0.8 when now disarmed.
        if (user.method_5715()) {
            toggleActive(playerId);
            if (!world.field_9236) {
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_15119, class_3419.field_15248, 0.5F, isActive(playerId) ? 1.2F : 0.8F);
            }
            return class_1269.field_5812;
        } else if (isActive(playerId)) {
            // Starts held use. method_7881 returns a nonzero duration only while armed, which this
            // branch guarantees.
            user.method_6019(hand);
            return class_1269.field_21466;
        } else {
            // The first plain click only arms the wand with zero charge, so charging needs a
            // second, held click.
            activate(playerId);
            if (!world.field_9236) {
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_15119, class_3419.field_15248, 0.5F, 1.2F);
            }
            return class_1269.field_5812;
        }
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        // Only players have a UUID key in the maps, so other users get no effect.
        if (!(user instanceof class_1657)) {
            return;
        }

        class_1657 player = (class_1657) user;
        PlayerKey playerId = new PlayerKey(world.field_9236, player.method_5667());
        int currentCharge = getCharge(playerId);
        
        // Below full charge each tick adds one. The sound pitch rises with the charge: at charge
        // 50 the pitch is 1.0 + 50/100 = 1.5.
        if (currentCharge < CHARGE_TIME) {
            setCharge(playerId, currentCharge + 1);
            
            if (!world.field_9236) {
                // Play charging sound effect
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_15045, class_3419.field_15248, 
                        0.02F, 1.0F + (currentCharge / (float) CHARGE_TIME));
                
                // Add charging particles
                if (world instanceof class_3218) {
                    class_3218 serverWorld = (class_3218) world;
                    class_243 pos = player.method_19538().method_1031(0, 1, 0);
                    double radius = 2.0;
                    // The angle advances 0.2 radians per charge and wraps at a full turn. At
                    // charge 10 the angle is 2.0, so the three particles sit at about 2.0, 4.09
                    // and 6.19 radians.
                    double angle = (currentCharge * 0.2) % (Math.PI * 2);
                    for (int i = 0; i < 3; i++) {
                        // The three particles are a third of a circle apart, at radius 2 around a
                        // point one block above the player.
                        double particleAngle = angle + (i * 2 * Math.PI / 3);
                        double x = pos.field_1352 + Math.cos(particleAngle) * radius;
                        double z = pos.field_1350 + Math.sin(particleAngle) * radius;
                        serverWorld.method_65096(class_2398.field_11215,
                                x, pos.field_1351, z,
                                1, 0, 0, 0, 0.05);
                    }
                }
            }
        } else {
            // Trigger thunderstorm when fully charged
            if (!world.field_9236) {
                // The reset below runs only under the server key; the client key keeps its own
                // count.
                summonThunderstorm(world, player);
                // Reset state
                setCharge(playerId, 0);
                deactivate(playerId);
                player.method_6075();
            }
        }
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        if (user instanceof class_1657) {
            PlayerKey playerId = new PlayerKey(user.method_37908().field_9236, user.method_5667());
            // A duration of 0 when not armed means the item cannot be held in use.
            return isActive(playerId) ? MAX_USE_TIME : 0;
        }
        return 0;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Finishing a use leaves the stack unchanged.
        return stack;
    }

    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (user instanceof class_1657) {
            // Releasing clears the charge but keeps the armed flag, so the next hold starts again
            // from zero.
            setCharge(new PlayerKey(world.field_9236, user.method_5667()), 0);
        }
        return false;
    }

    private void summonThunderstorm(class_1937 world, class_1657 player) {
        // Weather and particle calls need the server world, so on other worlds nothing happens.
        if (world instanceof class_3218) {
            class_3218 serverWorld = (class_3218) world;
            
            // Start a thunderstorm
            serverWorld.method_27910(0, 6000, true, true);
            
            // Play sound at player location
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14865, class_3419.field_15252, 2.0F, 0.8F);
            
            // Add special effects around player
            class_243 pos = player.method_19538().method_1031(0, 2, 0);
            // Initial burst
            serverWorld.method_65096(class_2398.field_17909,
                    pos.field_1352, pos.field_1351, pos.field_1350,
                    1,
                    0, 0, 0,
                    0);
            
            // Scattered particles around the player
            for (int i = 0; i < 20; i++) {
                // The x and z offsets span -5 to 5 and y spans 0 to 5 above a point two blocks
                // over the player; a random 0.8 gives an x offset of (0.8 - 0.5) * 10 = +3.
                double x = pos.field_1352 + (world.field_9229.method_43058() - 0.5) * 10;
                double y = pos.field_1351 + world.field_9229.method_43058() * 5;
                double z = pos.field_1350 + (world.field_9229.method_43058() - 0.5) * 10;
                serverWorld.method_65096(class_2398.field_11204,
                        x, y, z,
                        1,
                        0, 0, 0,
                        0.1);
            }
        }
    }

    private boolean isActive(PlayerKey playerId) {
        // A player with no entry counts as not armed.
        return playerActiveMap.getOrDefault(playerId, false);
    }

    private void activate(PlayerKey playerId) {
        playerActiveMap.put(playerId, true);
        // Arming and disarming both clear the charge, so a change of state never carries old
        // progress.
        setCharge(playerId, 0);
    }

    private void deactivate(PlayerKey playerId) {
        playerActiveMap.put(playerId, false);
        setCharge(playerId, 0);
    }

    private void toggleActive(PlayerKey playerId) {
        if (isActive(playerId)) {
            deactivate(playerId);
        } else {
            activate(playerId);
        }
    }

    private int getCharge(PlayerKey playerId) {
        return playerChargeMap.getOrDefault(playerId, 0);
    }

    private void setCharge(PlayerKey playerId, int charge) {
        playerChargeMap.put(playerId, charge);
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }
}
