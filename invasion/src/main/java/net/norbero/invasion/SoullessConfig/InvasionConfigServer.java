/*
 * Defines the server-side tuning for the invasion: a multiplier for phase stats, a scale for
 * infection point changes, a spawn cap, a de-spawn distance and one on/off switch. PhasesHandler
 * reads evolutionMultiplier_Modifier and infectionPointsMultiplier through ForgeServer.
 */
package net.norbero.invasion.SoullessConfig;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.io.File;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "invasion", bus = Mod.EventBusSubscriber.Bus.MOD)
public class InvasionConfigServer {

    public static class THAServer {

        public final ForgeConfigSpec.DoubleValue evolutionMultiplier_Modifier;
        public final ForgeConfigSpec.IntValue infectionPointsMultiplier;
        public final ForgeConfigSpec.IntValue SoullessCap;
        public final ForgeConfigSpec.IntValue SoullessDistance;

        public final ForgeConfigSpec.ConfigValue<Boolean> ShouldInfectionPointsBeModified;
        public THAServer(ForgeConfigSpec.Builder build) {
            build.push("A_Dimension Config");
            // Forge attaches this comment to the next defined value, evolutionMultiplier_Modifier.
            build.comment("Continue with precaution, any change to numerical values should be tested previously with some calculations!");

            // Defaults to 1 within 0.1 to 3; PhasesHandler multiplies its phase factors by it, so
            // 1.5 makes phase 4 give 3.00.
            evolutionMultiplier_Modifier = build.defineInRange("Multiplies by X times the evolution modifier (Phase 4: 100% more stats multiplied X)", 1D,0.1D,3D);
            ShouldInfectionPointsBeModified = build.define("Should Infection Points Be Modified?",true);
            // An integer from 0 to 4, default 1, that scales every amount passed to
            // addInfectionPoints.
            infectionPointsMultiplier = build.defineInRange("Infection Points Modifier (add/remove 10 points multiplied X)",1,0,4);

            // The spawn cap defaults to 60 within 10 to 120; the next value, the distance,
            // defaults to 128 within 64 to 256.
            SoullessCap = build.defineInRange("The number of Soulless Ones that can spawn (mobCap)",60,10,120);
           SoullessDistance = build.defineInRange("The distance required for Soulless Ones to de-spawn",128,64,256);

        }

    }

    public static final ForgeConfigSpec ConfigSpec;
    public static final THAServer ForgeServer;

    static {
        // The builder yields the THAServer instance and its spec together, so both statics refer
        // to one set of values.
        final Pair<THAServer, ForgeConfigSpec> commonSpecPair = new ForgeConfigSpec.Builder().configure(THAServer::new);
        ForgeServer = commonSpecPair.getLeft();
        ConfigSpec = commonSpecPair.getRight();
    }

    /**
     * Loads the same way as the client config: the file is read before it is bound to the spec,
     * then kept in sync and autosaved.
     */
    public static void loadConfig(ForgeConfigSpec config, String path) {
        final CommentedFileConfig file = CommentedFileConfig.builder(new File(path)).sync().autosave().writingMode(WritingMode.REPLACE).build();
        file.load(); config.setConfig(file);
    }
}
