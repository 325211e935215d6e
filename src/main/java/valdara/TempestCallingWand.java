/*
 * Registers one wand item when the mod initializes and adds it to a creative item group.
 * onInitialize builds an identifier from MOD_ID and turns it into a registry key. It passes that
 * key, an item factory and the settings to registerItem, which applies the key to the settings,
 * builds the item and registers it. The registered item is stored in a static field, and the
 * item-group listener reads that field later.
 */
package valdara;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import valdara.item.TempestCallingWandItem;

public class TempestCallingWand implements ModInitializer {
	public static final String MOD_ID = "tempest-calling-wand-ecsfcef4";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Null until onInitialize assigns it, so it can only be read after initialization.
	 */
	public static class_1792 TempestCallingWand_ITEM;
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Tempest Calling Wand Mod!");
		class_2960 itemId = class_2960.method_60655(MOD_ID, "valdara");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		TempestCallingWand_ITEM = registerItem(itemKey, 
			settings -> new TempestCallingWandItem(settings.method_7889(1)), 
			new class_1792.class_1793().method_63686(itemKey).method_7889(1)
		);

		// The lambda reads the static field when the event fires, which is after the assignment
		// above.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
			.register(entries -> entries.method_45421(TempestCallingWand_ITEM));
	}
	/**
	 * Applies the key to the settings, builds the item through the factory, and returns the
	 * registered item.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
		// Create the item instance
		class_1792.class_1793 itemSettings = settings.method_63686(key);
		T item = itemFactory.apply(itemSettings);
		// Register the item
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
