/*
 * Links Mod Menu to the mod's settings: the factory opens FortniteBuildConfigScreen and passes it
 * the screen that was open, so leaving returns there.
 */
package com.example.fortnite.compat;

import com.example.fortnite.config.FortniteBuildConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new FortniteBuildConfigScreen(parent);
    }
}
