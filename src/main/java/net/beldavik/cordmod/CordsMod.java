package net.beldavik.cordmod;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class CordsMod implements ModInitializer {
    @Override
    public void onInitialize() {
        // Registers the same cords command tree as BeldaVik; the other callback arguments are
        // unused.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> CordsCommand.register(dispatcher));
    }
}
