// Stand-in for Fabric API's FabricItemGroupEntries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;

import net.minecraft.class_1761;
import net.minecraft.class_1935;

/**
 * Unlike Fabric API's class, this is just a list of added items, built without a display context.
 */
public class FabricItemGroupEntries extends ArrayList<class_1935> implements class_1761.class_7704 {}
