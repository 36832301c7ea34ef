// Plain stand-in for the host's class net.minecraftforge.fml.loading.Launcher (Forge), written from the mod's callers.
package net.minecraftforge.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.loading.ClientModLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.loading.DatagenModLoader;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Starts the game for the mod on the class path, as Forge and the game do: finds the {@code @Mod}
 * class and the {@code @Mod.EventBusSubscriber} classes, constructs the mod with its event bus,
 * loads its configs, fires the registry events and the setup events, starts the client and an
 * integrated server with one operator player, then runs console lines as that player's commands.
 * <p>
 * Starting again in the same JVM (tests do) begins from a clean state: the game bus is cleared,
 * the mod gets a new bus and context, every registry drops its mod entries (vanilla ones stay), and
 * the registry events register the mod's entries anew, so its {@code RegistryObject}s (which look
 * their value up in the registry) hold the new entries. A start first stops a still-running one.
 */
public final class Launcher {
    private static final String[] HOST_PACKAGES = { "net.minecraft", "net.minecraftforge", "com.mojang" };
    /** The vanilla classes whose constants register themselves (the game's Bootstrap), in registry order. */
    private static final String[] VANILLA_CONSTANTS = { "net.minecraft.sounds.SoundEvents", "net.minecraft.world.effect.MobEffects",
        "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
        "net.minecraft.world.entity.EntityType", "net.minecraft.world.level.block.entity.BlockEntityType",
        "net.minecraft.core.particles.ParticleTypes" };
    private static List<String> modClassNames;
    private static List<String> subscriberClassNames;
    private static Launcher running;

    private final Path gameDir;
    private final IEventBus modBus = new EventBus();
    private Minecraft client;
    private MinecraftServer server;
    private ServerLevel level;
    private ServerPlayer player;
    private boolean stopped;

    private Launcher(Path gameDir) {
        this.gameDir = gameDir;
    }

    /**
     * Argument: the game folder (default {@code run}). Reads commands from standard input until {@code stop} or its end.
     * With {@code --data <outputDir> [gameDir]} it makes the data run instead.
     */
    public static void main(String[] args) throws IOException {
        if (args.length > 1 && args[0].equals("--data")) {
            runData(Paths.get(args.length > 2 ? args[2] : "run"), Paths.get(args[1]));
            return;
        }
        Launcher launcher = start(Paths.get(args.length > 0 ? args[0] : "run"));
        System.out.println("Game started in " + launcher.gameDir.toAbsolutePath() + "; type a command (e.g. invasion:get_infection_points) or stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("stop") || line.equals("/stop")) {
                break;
            }
            try {
                launcher.runCommand(line);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            } catch (RuntimeException e) {
                System.out.println("Command failed: " + e);
            }
        }
        launcher.stop();
    }

    /** Starts the game in {@code gameDir} (config in {@code gameDir/config}, world in {@code gameDir/world}). */
    public static synchronized Launcher start(Path gameDir) {
        if (running != null) {
            running.stop();
        }
        Launcher launcher = new Launcher(gameDir);
        launcher.loadMods();
        launcher.startClient();
        launcher.startServer();
        running = launcher;
        return launcher;
    }

    /**
     * The data run: loads the mod as at start (registries filled), then posts GatherDataEvent and runs
     * the providers its listeners added, which write their files under {@code out}.
     */
    public static synchronized void runData(Path gameDir, Path out) throws IOException {
        if (running != null) {
            running.stop();
        }
        Launcher launcher = new Launcher(gameDir);
        launcher.loadMods();
        DatagenModLoader.runDatagen(launcher.modBus, out);
    }

    private void loadMods() {
        FMLPaths.setGameDir(gameDir);
        ((EventBus) MinecraftForge.EVENT_BUS).clear();
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            registry.clearModEntries();
        }
        bootstrap();
        scan();

        String modId = "minecraft";
        List<Class<?>> modClasses = load(modClassNames);
        if (modClasses.size() > 1) {
            throw new IllegalStateException("The stand-in loads one mod; found " + modClasses);
        }
        if (!modClasses.isEmpty()) {
            modId = modClasses.get(0).getAnnotation(Mod.class).value();
        }
        ModLoadingContext.set(new ModLoadingContext(modId));
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));

        // as FMLModContainer: construct the mod, then inject its automatic subscribers
        for (Class<?> modClass : modClasses) {
            construct(modClass);
        }
        for (Class<?> subscriber : load(subscriberClassNames)) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            boolean forThisMod = annotation.modid().isEmpty() || annotation.modid().equals(modId);
            if (forThisMod && Arrays.asList(annotation.value()).contains(FMLEnvironment.dist)) {
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }

        // Every config type loads here from the config folder; Forge loads SERVER configs per
        // world, from its serverconfig folder.
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            config.load(FMLPaths.CONFIGDIR.get());
        }

        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent());

        // Posted and run on this thread; Forge dispatches setup events to mods on worker threads.
        FMLCommonSetupEvent commonSetup = new FMLCommonSetupEvent();
        modBus.post(commonSetup);
        commonSetup.runEnqueuedWork();
    }

    private void startClient() {
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runEnqueuedWork();
        client = ClientModLoader.start(modBus);

        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistries.registry(Registries.f_279569_);
        for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> entry : tabs.getEntries()) {
            CreativeModeTab tab = entry.getValue();
            tab.buildContents();
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, entry.getKey()));
        }
    }

    private void startServer() {
        server = new MinecraftServer(gameDir.resolve("world"));
        level = server.m_129783_();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));

        player = new ServerPlayer(server, level, "Player");
        player.setPermissionLevel(4);
        server.m_6846_().add(player);
        level.m_7967_(player);
    }

    /** As the game's Bootstrap: initialises the vanilla constant classes, so their entries are registered. */
    private static void bootstrap() {
        for (String name : VANILLA_CONSTANTS) {
            try {
                Class.forName(name, true, Launcher.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Missing vanilla class " + name, e);
            }
        }
    }

    private static synchronized void scan() {
        if (modClassNames != null) {
            return;
        }
        try (ScanResult result = new ClassGraph().enableClassInfo().enableAnnotationInfo().rejectPackages(HOST_PACKAGES).scan()) {
            modClassNames = result.getClassesWithAnnotation(Mod.class.getName()).getNames();
            subscriberClassNames = result.getClassesWithAnnotation(Mod.EventBusSubscriber.class.getName()).getNames();
        }
    }

    private static List<Class<?>> load(List<String> names) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = Launcher.class.getClassLoader();
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                classes.add(Class.forName(name, false, loader));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Cannot load " + name, e);
            }
        }
        return classes;
    }

    private static void construct(Class<?> modClass) {
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException runtime) {
                throw runtime;
            }
            if (cause instanceof Error error) {
                throw error;
            }
            throw new IllegalStateException("Failed to construct " + modClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct " + modClass.getName(), e);
        }
    }

    /** Runs a command (a leading {@code /} allowed) as the operator player; returns its result. */
    public int runCommand(String command) throws CommandSyntaxException {
        String line = command.startsWith("/") ? command.substring(1) : command;
        return server.m_129892_().m_82094_().execute(line, player.m_20203_());
    }

    /** Ticks the server (its level) and then the client, {@code count} times. */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
            if (client != null) {
                client.tick();
            }
        }
    }

    /** Posts ServerStoppingEvent and stops the server, which saves the world. */
    public synchronized void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        if (server != null) {
            MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
            server.stop();
        }
        synchronized (Launcher.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public Minecraft getClient() {
        return client;
    }
}
