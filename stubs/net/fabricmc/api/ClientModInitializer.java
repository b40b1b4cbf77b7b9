// Stand-in for Fabric Loader's client entrypoint, which the launcher calls.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
