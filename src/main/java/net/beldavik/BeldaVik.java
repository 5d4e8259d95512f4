/*
 * Mod entry point: at initialization it subscribes to the command registration event, and each
 * time that event fires it adds the cords command tree to the supplied dispatcher; LOGGER is named
 * after MOD_ID.
 */
package net.beldavik;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.beldavik.cordmod.CordsCommand;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BeldaVik implements ModInitializer {
    public static final String MOD_ID = "beldavik";
    public static final Logger LOGGER = LoggerFactory.getLogger(BeldaVik.MOD_ID);

    @Override
    public void onInitialize() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> CordsCommand.register(dispatcher));
    }
}
