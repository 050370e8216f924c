/*
 * Client-side settings screen with two toggle buttons and a done button, all working on static
 * fields of FortniteBuildConfig. Each toggle flips its flag and then rebuilds its own label from
 * the new value. Leaving by the done button or by the method_25419 override does the same two
 * steps: save the config, then show the parent screen again.
 */
package com.example.fortnite.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

@Environment(EnvType.CLIENT)
public class FortniteBuildConfigScreen extends class_437 {
    /**
     * Screen to show again when this one is left; both exit paths hand it back to the client.
     */
    private final class_437 parent;

    public FortniteBuildConfigScreen(class_437 parent) {
        super(class_2561.method_43471("config.fortnite.title"));
        this.parent = parent;
    }

    /**
     * Builds the label from three parts: the translated "config.fortnite.preview" key, a literal
     * ": ", then the translated translucent or outline key picked by the current flag.
     */
    private class_2561 getPreviewText() {
        class_2561 mode = class_2561.method_43471(FortniteBuildConfig.useTranslucentPreview ? 
            "config.fortnite.preview.translucent" : 
            "config.fortnite.preview.outline");
        return class_2561.method_43471("config.fortnite.preview").method_27693(": ").method_10852(mode);
    }

    private class_2561 getBuildUIText() {
        class_2561 state = class_2561.method_43471(FortniteBuildConfig.showBuildUI ? 
            "config.fortnite.on" : 
            "config.fortnite.off");
        return class_2561.method_43471("config.fortnite.build_ui").method_27693(": ").method_10852(state);
    }

    @Override
    protected void method_25426() {
        // Buttons are 200 wide and centered at width / 2 - 100; with a width of 400 this one spans
        // x 100 to 300 and sits 25 above the middle. The flag is flipped before the label is
        // rebuilt, so the label shows the new value.
        this.method_37063(class_4185.method_46430(getPreviewText(), button -> {
            FortniteBuildConfig.useTranslucentPreview = !FortniteBuildConfig.useTranslucentPreview;
            button.method_25355(getPreviewText());
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2 - 25, 200, 20).method_46431());

        // Same layout, 5 below the middle, so the two 20-high toggles have a 10-pixel gap between
        // them.
        this.method_37063(class_4185.method_46430(getBuildUIText(), button -> {
            FortniteBuildConfig.showBuildUI = !FortniteBuildConfig.showBuildUI;
            button.method_25355(getBuildUIText());
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2 + 5, 200, 20).method_46431());

        // Done button, 40 above the bottom edge; it saves before switching, so a toggle change is
        // not lost on leaving.
        this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> {
            FortniteBuildConfig.save();
            this.field_22787.method_1507(parent);
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 40, 200, 20).method_46431());
    }

    @Override
    public void method_25419() {
        FortniteBuildConfig.save();
        this.field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The screen's own render draws the background, then the buttons; the title goes on top
        super.method_25394(context, mouseX, mouseY, delta);
        // Title centered on half the width, 20 from the top, in color 0xFFFFFF.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
    }
}
