// Plain stand-in for the host's class net.minecraft.client.Minecraft (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

// The client: a level, its player, the particle engine and renderers. A frame runs the render
// code (fog events, entity renderers) without drawing anything.
public class Minecraft {
    // The overworld's fog colour (biome fog_color 12638463, #C0D8FF).
    private static final int DEFAULT_FOG_COLOR = 0xC0D8FF;
    private static Minecraft instance;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final ParticleEngine f_91061_;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher;
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;

    // The render distance option, at the game's default of 12 chunks.
    private final int renderDistanceChunks = 12;
    // Results of the last frame, for tests.
    public float fogStart;
    public float fogEnd;
    public float fogRed;
    public float fogGreen;
    public float fogBlue;
    public final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    public Minecraft() {
        instance = this;
        this.f_91073_ = new ClientLevel(this);
        this.f_91061_ = new ParticleEngine(f_91073_);
        this.entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer, entityModels);
        this.blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(itemRenderer, entityModels);
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    // One client tick (events, level entities, particles) followed by one frame.
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91073_ != null) {
            f_91073_.m_104726_(() -> true);
            f_91073_.m_104804_();
            f_91061_.m_107388_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // Every tick ends in one frame with partial tick 0; the game renders frames on their own
        // timer, with a partial tick between 0 and 1.
        renderFrame(0.0F);
    }

    // Plain name: the fog set-up of the game renderer, then the entities in view.
    private void renderFrame(float partialTick) {
        float far = renderDistanceChunks * 16.0F;
        float near = far - Math.min(Math.max(far / 10.0F, 4.0F), 64.0F);
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(FogRenderer.FogMode.FOG_TERRAIN, partialTick, near, far);
        if (MinecraftForge.EVENT_BUS.post(fog)) {
            near = fog.getNearPlaneDistance();
            far = fog.getFarPlaneDistance();
        }
        this.fogStart = near;
        this.fogEnd = far;
        // The start colour is fixed; the game derives the fog colour from biome, time of day,
        // weather and the camera's surroundings.
        ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(partialTick,
                (DEFAULT_FOG_COLOR >> 16 & 255) / 255.0F, (DEFAULT_FOG_COLOR >> 8 & 255) / 255.0F, (DEFAULT_FOG_COLOR & 255) / 255.0F);
        MinecraftForge.EVENT_BUS.post(color);
        this.fogRed = color.getRed();
        this.fogGreen = color.getGreen();
        this.fogBlue = color.getBlue();
        renderEntities(partialTick, far);
    }

    private void renderEntities(float partialTick, float viewDistance) {
        if (f_91073_ == null) {
            return;
        }
        Vec3 camera = f_91074_ != null ? new Vec3(f_91074_.m_20185_(), f_91074_.m_20188_(), f_91074_.m_20189_()) : new Vec3(0.0D, 0.0D, 0.0D);
        blockEntityRenderDispatcher.cameraPos = camera;
        Frustum frustum = new Frustum(viewDistance);
        frustum.m_113002_(camera.f_82479_, camera.f_82480_, camera.f_82481_);
        PoseStack poseStack = new PoseStack();
        bufferSource.m_109911_();
        for (Entity entity : f_91073_.m_104735_()) {
            // first person: the player's own body is not drawn
            if (entity == f_91074_ || !entityRenderDispatcher.m_114397_(entity, frustum, camera.f_82479_, camera.f_82480_, camera.f_82481_)) {
                // The player is skipped in every camera view here; the game draws it when the
                // camera is detached.
                continue;
            }
            EntityRenderer<? super Entity> renderer = entityRenderDispatcher.m_114382_(entity);
            int light = renderer.m_114505_(entity, partialTick);
            // Current position and yaw are used; the game interpolates both from the previous tick
            // by the partial tick.
            entityRenderDispatcher.m_114384_(entity, entity.m_20185_() - camera.f_82479_, entity.m_20186_() - camera.f_82480_,
                    entity.m_20189_() - camera.f_82481_, entity.m_146908_(), partialTick, poseStack, bufferSource, light);
        }
    }
}
