/*
 * Builds a Forge config spec with two booleans, both defaulting to true, that switch phase
 * announcements by chat and by sound; PhasesHandler reads them through the static ForgeServer
 * instance.
 */
package net.norbero.invasion.SoullessConfig;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.io.File;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "invasion", bus = Mod.EventBusSubscriber.Bus.MOD)
public class InvasionConfigClient {
    /**
     * Its constructor defines both values inside the "A_Dimension Config" section of the builder
     * it is given.
     */
    public static class THAServer {
        public final ForgeConfigSpec.ConfigValue<Boolean> ShouldPhasesBeAnnouncedViaChat;

        public final ForgeConfigSpec.ConfigValue<Boolean> ShouldPhasesBeAnnouncedViaAudio;

        public THAServer(ForgeConfigSpec.Builder build) {
            build.push("A_Dimension Config");

            ShouldPhasesBeAnnouncedViaChat = build.define("Should Phases be Announced Via Chat?",true);
            ShouldPhasesBeAnnouncedViaAudio = build.define("Should Phases be Announced Via Audio?",true);
        }

    }

    public static final ForgeConfigSpec ConfigSpec;
    public static final THAServer ForgeServer;

    static {
        // configure runs the THAServer constructor on a new builder and returns that instance
        // paired with the finished spec, so ForgeServer's values belong to ConfigSpec.
        final Pair<THAServer, ForgeConfigSpec> commonSpecPair = new ForgeConfigSpec.Builder().configure(THAServer::new);
        ForgeServer = commonSpecPair.getLeft();
        ConfigSpec = commonSpecPair.getRight();
    }

    /**
     * Loads the file at path before setConfig attaches it, so values are present once bound; the
     * file then stays synced, autosaves and is replaced whole on write.
     */
    public static void loadConfig(ForgeConfigSpec config, String path) {
        final CommentedFileConfig file = CommentedFileConfig.builder(new File(path)).sync().autosave().writingMode(WritingMode.REPLACE).build();
        file.load(); config.setConfig(file);
    }
}
