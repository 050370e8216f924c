// Stand-in for Mod Menu's ModMenuApi: the launcher calls the modmenu entrypoint as Mod Menu does.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() { return parent -> null; }
}
