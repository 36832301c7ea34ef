/*
 * Builds a Forge config spec holding two boolean switches for how phases are announced, and loads
 * it from a file on request. The static block runs the THAServer constructor through the builder
 * and keeps the filled holder and the finished spec as constants. loadConfig then reads a file at
 * a given path and binds it to a given spec.
 */
package net.norbero.invasion.config_test;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.io.File;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "invasion", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class InvasionConfig {

    public static final THAServer ForgeServer;
    public static final ForgeConfigSpec ConfigSpec;

    static {
        // configure passes the builder to THAServer's constructor and returns both the holder and
        // the built spec, so the two fields come from a single build.
        final Pair<THAServer, ForgeConfigSpec> commonSpecPair = new ForgeConfigSpec.Builder().configure(THAServer::new);
        ForgeServer = commonSpecPair.getLeft();
        ConfigSpec = commonSpecPair.getRight();
    }

    public static class THAServer {
        // Common thingies
        public final ForgeConfigSpec.ConfigValue<Boolean> ShouldPhasesBeAnnouncedViaChat;
        public final ForgeConfigSpec.ConfigValue<Boolean> ShouldPhasesBeAnnouncedViaAudio;

        // Constructor block
        public THAServer(ForgeConfigSpec.Builder build) {
            // Declares the config section name
            build.push("A_Dimension Config");
            // Define values
            ShouldPhasesBeAnnouncedViaChat = build.define("Should Phases be Announced Via Chat?", true);
            ShouldPhasesBeAnnouncedViaAudio = build.define("Should Phases be Announced Via Audio?", true);


        }
    }

    // Loading method
    public static void loadConfig(ForgeConfigSpec config, String path) {
        // Synchronous access with autosave writes changes back, and REPLACE mode rewrites the
        // whole file on save.
        final CommentedFileConfig file = CommentedFileConfig.builder(new File(path))
                .sync()
                .autosave()
                .writingMode(WritingMode.REPLACE)
                .build();
        file.load();
        // The file is loaded first, so the spec is bound to values already read from disk.
        config.setConfig(file);
    }

}
