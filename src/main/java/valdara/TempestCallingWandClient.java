/*
 * Client-only entry point whose client initialization hook does no work.
 */
package valdara;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TempestCallingWandClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
