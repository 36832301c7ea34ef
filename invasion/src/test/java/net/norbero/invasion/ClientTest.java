/*
 * Starts one client in a temporary game directory before all tests and shares it through static
 * fields. The tests check the mod's client side: a renderer and texture for every entity type,
 * health-based corrupted textures, baked model layers, live entities drawn with their textures,
 * the decomposing body's block entity renderer, blood drops turning into splats, and the sinner
 * root fog once the infection has started. Because the level is shared, most tests remove the
 * blocks and entities they add.
 */
package net.norbero.invasion;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norbero.invasion.Entities.Iclient.ModModelLayers;
import net.norbero.invasion.Entities.Iclient.Models.BoneTuskModel;
import net.norbero.invasion.Entities.SoullessOnes;
import net.norbero.invasion.blocks.ModBlocks;
import net.norbero.invasion.blocks.ModdedBlockEntities.SoullessBlockEntities;
import net.norbero.invasion.blocks.ModdedBlockEntities.client.Decomposing1;
import net.norbero.invasion.blocks.ModdedBlockEntities.client.rend.Decomposing1Renderer;
import net.norbero.invasion.effects.ModEffects;
import net.norbero.invasion.handlers.DataHandler;
import net.norbero.invasion.particles.InfectedBloods;
import net.norbero.invasion.particles.InvasionParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** The client's renderers, model layers, block-entity renderer, blood particles and the soulless fog. */
class ClientTest {
    @TempDir
    static Path gameDir;
    static Launcher game;
    static Minecraft mc;

    @BeforeAll
    static void start() {
        game = Launcher.start(gameDir);
        mc = game.getClient();
    }

    @AfterAll
    static void stop() {
        game.stop();
    }

    @SuppressWarnings("unchecked")
    static EntityRenderer<Entity> renderer(EntityType<?> type) {
        // The cast is unchecked because the map holds renderers for wildcard entity types; a type
        // with no renderer gives null, which the first test reports.
        return (EntityRenderer<Entity>) mc.m_91290_().getRenderers().get(type);
    }

    static String texture(Entity entity) {
        // Throws a NullPointerException for an entity whose renderer names no texture, such as the
        // spreader, so callers pass only entities that have one.
        return renderer(entity.m_6095_()).m_5478_(entity).toString();
    }

    @Test
    void createsEveryRendererAndEachAnswersATexture() {
        // Adding or removing an entity type in SoullessOnes breaks this count of 27.
        assertEquals(27, SoullessOnes.ENTITY_TYPES.getEntries().size());
        for (RegistryObject<EntityType<?>> type : SoullessOnes.ENTITY_TYPES.getEntries()) {
            EntityRenderer<Entity> renderer = renderer(type.get());
            assertNotNull(renderer, type.getId() + " has no renderer");
            Entity entity = type.get().m_20615_(mc.f_91073_);
            ResourceLocation texture = renderer.m_5478_(entity);
            // the spreader's renderer draws nothing and names no texture
            assertEquals(type.get() == SoullessOnes.SPREADER_ENTITY.get(), texture == null, type.getId().toString());
        }
        assertEquals("invasion:textures/entities/zombiei.png", texture(SoullessOnes.MONSTROSITY.get().m_20615_(mc.f_91073_)));
        // at half health and below the pig, cow, evoker and abnormity show their corrupted texture
        for (EntityType<? extends LivingEntity> type : List.of(SoullessOnes.SOULLESS_PIG.get(), SoullessOnes.SOULLESS_COW.get(),
                SoullessOnes.SOULLESS_EVOKER.get(), SoullessOnes.ABNORMITY.get())) {
            LivingEntity mob = type.m_20615_(mc.f_91073_);
            // Just above half: with a maximum of 20 this is 10.5, which must still give the normal
            // texture.
            mob.m_21153_(mob.m_21233_() / 2.0F + 0.5F);
            assertFalse(texture(mob).contains("corrupteds/"), texture(mob));
            // Exactly half, 10 of 20, is already corrupted, so the threshold includes the halfway
            // point.
            mob.m_21153_(mob.m_21233_() / 2.0F);
            assertTrue(texture(mob).startsWith("invasion:textures/entities/corrupteds/"), texture(mob));
        }
    }

    @Test
    void bakesEveryLayerAndEachModelPosesALiveEntity() throws Exception {
        Map<ModelLayerLocation, ?> roots = mc.m_167973_().getRoots();
        List<ModelLayerLocation> layers = new ArrayList<>(List.of(BoneTuskModel.BONETUSK, Decomposing1.LAYER_LOCATION));
        // Every public field of ModModelLayers is read as a static ModelLayerLocation; an instance
        // field would make get(null) throw, and a field of another type would fail the cast.
        for (Field field : ModModelLayers.class.getFields()) {
            layers.add((ModelLayerLocation) field.get(null));
        }
        // Equal counts mean nothing is baked beyond the two layers listed by hand and one per
        // field, provided no location is listed twice.
        assertEquals(layers.size(), roots.size());
        for (ModelLayerLocation layer : layers) {
            assertNotNull(mc.m_167973_().m_171103_(layer), layer.toString());
        }
        // one live entity of each type in the client level, ticked once (idle animations start) and drawn
        List<Entity> added = new ArrayList<>();
        int i = 0;
        for (RegistryObject<EntityType<?>> type : SoullessOnes.ENTITY_TYPES.getEntries()) {
            Entity entity = type.get().m_20615_(mc.f_91073_);
            // Lays the 27 entities on a six-wide grid starting at (3, 0, 3); x reads i before the
            // increment in the z argument, so i = 7 goes to (4, 0, 4).
            entity.m_6034_(3 + i % 6, 0, 3 + i++ / 6);
            assertTrue(mc.f_91073_.m_7967_(entity));
            added.add(entity);
        }
        added.stream().filter(e -> e.m_6095_() == SoullessOnes.BONE_TUSK.get()).forEach(e -> e.m_7822_((byte) 4));
        mc.tick();
        // String.valueOf turns a render type without a texture into the text null instead of
        // failing.
        List<String> drawn = mc.bufferSource.getRequested().stream().map(RenderType::getTexture).map(String::valueOf).toList();
        for (Entity entity : added) {
            // the cataclysm's renderer never draws it (by design); the others with a model draw it with their texture
            if (entity.m_6095_() != SoullessOnes.BROKEN_CATACLYSM.get()
                    && (renderer(entity.m_6095_()) instanceof LivingEntityRenderer || entity.m_6095_() == SoullessOnes.BONE_TUSK.get())) {
                // The texture is asked for again at the entity's current state and must be among
                // those requested during the tick.
                assertTrue(drawn.contains(texture(entity)), entity.m_6095_() + " not drawn; drawn: " + drawn);
            }
        }
        // the cataclysm spawns its first wave on the client too: the level is cleared but for the player
        mc.f_91073_.m_104735_().forEach(e -> {
            if (e != mc.f_91074_) {
                // Discarding the rest, including any wave entities, keeps later tests from meeting
                // leftovers in the shared level.
                e.m_146870_();
            }
        });
    }

    @Test
    void theDecomposingBodyHasItsBlockEntityRenderer() {
        assertInstanceOf(Decomposing1Renderer.class, mc.m_167982_().getRenderers().get(SoullessBlockEntities.DECOMPOSEDBODY1.get()));
        BlockPos pos = new BlockPos(1, 0, 1);
        mc.f_91073_.m_46597_(pos, ModBlocks.DECOMPOSEDBODY1.get().m_49966_());
        BlockEntity body = mc.f_91073_.m_7702_(pos);
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        // The camera is set before rendering, about three blocks along x from the body at (1, 0,
        // 1).
        mc.m_167982_().cameraPos = new Vec3(4.5, 1.6, 1.5);
        mc.m_167982_().m_112267_(body, 0.0F, new PoseStack(), buffer);
        assertEquals("invasion:textures/block/decomposing_1.png", String.valueOf(buffer.getRequested().get(0).getTexture()));
        mc.f_91073_.m_46597_(pos, Blocks.f_50016_.m_49966_());
    }

    @Test
    void bothBloodProvidersCreateTheirParticle() {
        // a drop falls on the stone below and becomes a splat that lies still and fades
        BlockPos floor = new BlockPos(20, 0, 20);
        // The stone at y 0 has its top face at y 1, which is where the splat must end up.
        mc.f_91073_.m_46597_(floor, Blocks.f_50069_.m_49966_());
        // The drop starts 0.3 above that face with no spawn motion, so only gravity moves it.
        mc.f_91073_.m_7106_(InvasionParticles.INFECTED_BLOOD_FALL.get(), 20.5, 1.3, 20.5, 0.0, 0.0, 0.0);
        InfectedBloods drop = (InfectedBloods) last(mc.f_91061_.getParticles());
        // each takes its sprite from its description, assets/invasion/particles/<id>.json
        assertEquals("invasion:infected_blood_fall", drop.getSprite().toString());
        double y = drop.getY();
        mc.f_91061_.m_107388_();
        assertTrue(drop.getY() < y, "the drop falls");
        // Ticks until the drop is gone, at most 40 more times; its removal must come from landing,
        // since the newest particle then has to be a splat.
        for (int t = 0; t < 40 && drop.m_107276_(); t++) {
            mc.f_91061_.m_107388_();
        }
        assertFalse(drop.m_107276_());
        InfectedBloods splat = (InfectedBloods) last(mc.f_91061_.getParticles());
        assertNotSame(drop, splat);
        assertEquals("invasion:infected_blood_ground", splat.getSprite().toString());
        assertEquals(1.0, splat.getY(), 1e-9);
        mc.f_91061_.m_107388_();
        // A further tick leaves it in place, since a splat has neither motion nor gravity.
        assertEquals(1.0, splat.getY(), 1e-9);
        // Alpha is 1 minus age over lifetime, so after one tick of an 80-tick splat it is 0.9875.
        assertTrue(splat.getAlpha() < 1.0F);
        mc.f_91073_.m_46597_(floor, Blocks.f_50016_.m_49966_());
    }

    static Particle last(List<Particle> particles) {
        // Throws IndexOutOfBoundsException when no particle exists, so it is only called right
        // after a spawn.
        return particles.get(particles.size() - 1);
    }

    @Test
    void theSinnerRootGivesTheSoullessFogOnceTheInfectionStarted() {
        // A fresh local player becomes the client's player and joins the client level before any
        // fog is measured.
        LocalPlayer player = new LocalPlayer(mc.f_91073_, "Client");
        mc.f_91074_ = player;
        mc.f_91073_.m_7967_(player);
        game.tick(1);
        float start = mc.fogStart, end = mc.fogEnd, red = mc.fogRed;
        // before the gate: the root changes nothing
        player.m_7292_(new MobEffectInstance(ModEffects.SINNER_ROOT.get(), 100000));
        // 120 ticks span two of the 60-tick fog updates, so the root alone had its chances to
        // change the fog.
        game.tick(120);
        assertEquals(start, mc.fogStart);
        assertEquals(red, mc.fogRed);
        // the gate starts the infection; a player without the root keeps the defaults
        player.m_21195_(ModEffects.SINNER_ROOT.get());
        BlockPos gate = new BlockPos(0, 64, 0);
        game.getLevel().m_46597_(gate, ModBlocks.DIMENSIONAL_GATE.get().m_49966_());
        // The gate is used on the server level by the game's player, and the next line requires
        // this to have set the infection start flag.
        game.getLevel().m_8055_(gate).m_60664_(game.getLevel(), game.getPlayer(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(gate), Direction.UP, gate, false));
        assertTrue(DataHandler.getStart());
        game.tick(120);
        assertEquals(end, mc.fogEnd);
        assertEquals(red, mc.fogRed);
        // with the root the fog closes in at the next 60th client tick
        player.m_7292_(new MobEffectInstance(ModEffects.SINNER_ROOT.get(), 100000));
        game.tick(59);
        assertEquals(start, mc.fogStart);
        game.tick(1);
        // factor is about 0.4410, so the expected start is 2 + 9 * 0.4410, about 5.969, and the
        // expected end is 25 * (1.5 - 0.3969), about 27.578.
        double factor = 1 - Math.sqrt(5) / 4;
        assertEquals(2.0 + 10.0 * 0.9 * factor, mc.fogStart, 1e-4);
        assertEquals(25.0 * (1.5 - 0.9 * factor), mc.fogEnd, 1e-4);
        // Colours are compared without tolerance, unlike the distances above: red is 55/255, about
        // 0.216, and green is 45/255, about 0.176.
        assertEquals(55.0f / 255.0f, mc.fogRed);
        assertEquals(45.0f / 255.0f, mc.fogGreen);
        assertEquals(0.5f, mc.fogBlue);
    }
}
