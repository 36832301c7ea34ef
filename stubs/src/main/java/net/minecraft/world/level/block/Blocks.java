// Plain stand-in for the host's class net.minecraft.world.level.block.Blocks (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.state.BlockBehaviour.OffsetType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.ForgeRegistries;

// The vanilla blocks the mod and the stand-in use; each registers itself under minecraft:<id>
public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().m_222994_().m_60996_().m_280170_()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50122_ = register("granite", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50228_ = register("diorite", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50334_ = register("andesite", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50546_ = register("coarse_dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50599_ = register("podzol", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50652_ = register("cobblestone", new Block(Properties.m_284310_().m_60999_().m_60913_(2.0F, 6.0F)));
    public static final Block f_50705_ = register("oak_planks", new Block(Properties.m_284310_().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
    public static final Block f_49990_ = register("water", new Block(liquid(0)));
    public static final Block f_49991_ = register("lava", new Block(liquid(15)));
    /**
     * Sand, red sand and gravel never fall here, while in the game they are falling blocks.
     */
    public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
    public static final Block f_49993_ = register("red_sand", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
    public static final Block f_49994_ = register("gravel", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
    public static final Block f_49995_ = register("gold_ore", new DropExperienceBlock(ore()));
    public static final Block f_49996_ = register("iron_ore", new DropExperienceBlock(ore()));
    public static final Block f_49997_ = register("coal_ore", new DropExperienceBlock(ore()));
    public static final Block f_49998_ = register("nether_gold_ore", new DropExperienceBlock(Properties.m_284310_().m_60999_().m_60913_(3.0F, 3.0F).m_60918_(SoundType.f_56723_)));
    /**
     * Logs, the warped stem and the bone block carry no axis property here, unlike the game's
     * pillar blocks.
     */
    public static final Block f_49999_ = register("oak_log", new Block(wood(2.0F)));
    public static final Block f_50000_ = register("spruce_log", new Block(wood(2.0F)));
    public static final Block f_50001_ = register("birch_log", new Block(wood(2.0F)));
    /**
     * This is a plain block here, so the leaves have no distance or persistent state and never
     * decay, unlike the game's leaves.
     */
    public static final Block f_50050_ = register("oak_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60918_(SoundType.f_56740_).m_60955_().m_278166_(PushReaction.DESTROY)));
    public static final Block f_50058_ = register("glass", new GlassBlock(Properties.m_284310_().m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_()));
    public static final Block f_50089_ = register("diamond_ore", new DropExperienceBlock(ore()));
    public static final Block f_50033_ = register("cobweb", new Block(Properties.m_284310_().m_60910_().m_60999_().m_60978_(4.0F).m_278166_(PushReaction.DESTROY)));
    public static final Block f_50034_ = register("grass", new BushBlock(plant().m_280170_().m_222979_(OffsetType.XYZ)));
    public static final Block f_50111_ = register("dandelion", new FlowerBlock(() -> MobEffects.f_19618_, 7, plant().m_222979_(OffsetType.XZ)));
    public static final Block f_50112_ = register("poppy", new FlowerBlock(() -> MobEffects.f_19611_, 5, plant().m_222979_(OffsetType.XZ)));
    public static final Block f_50079_ = register("mossy_cobblestone", new Block(Properties.m_284310_().m_60999_().m_60913_(2.0F, 6.0F)));
    public static final Block f_50080_ = register("obsidian", new Block(Properties.m_284310_().m_60999_().m_60913_(50.0F, 1200.0F)));
    public static final Block f_50083_ = register("fire", new FireBlock(fire(15)));
    public static final Block f_50084_ = register("soul_fire", new SoulFireBlock(fire(10)));
    public static final Block f_50086_ = register("oak_stairs", new StairBlock(() -> Blocks.f_50705_.m_49966_(), Properties.m_60926_(f_50705_)));
    public static final Block f_50154_ = register("oak_door", new DoorBlock(Properties.m_284310_().m_60978_(3.0F).m_60918_(SoundType.f_56736_).m_60955_().m_278166_(PushReaction.DESTROY), BlockSetType.f_271400_));
    /**
     * Pressure plates are plain blocks here and never give a redstone signal when stepped on,
     * unlike the game.
     */
    public static final Block f_50167_ = register("oak_pressure_plate", new Block(Properties.m_284310_().m_60910_().m_60978_(0.5F).m_60918_(SoundType.f_56736_).m_278166_(PushReaction.DESTROY)));
    public static final Block f_50132_ = register("oak_fence", new FenceBlock(Properties.m_284310_().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
    public static final Block f_50134_ = register("netherrack", new Block(Properties.m_284310_().m_60999_().m_60978_(0.4F).m_60918_(SoundType.f_56720_)));
    public static final Block f_50135_ = register("soul_sand", new Block(Properties.m_284310_().m_60978_(0.5F).m_60956_(0.4F).m_60918_(SoundType.f_56716_)));
    public static final Block f_50136_ = register("soul_soil", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56717_)));
    public static final Block f_50192_ = register("oak_fence_gate", new FenceGateBlock(Properties.m_284310_().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_), SoundEvents.FENCE_GATE_OPEN, SoundEvents.FENCE_GATE_CLOSE));
    public static final Block f_50222_ = register("stone_bricks", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50223_ = register("mossy_stone_bricks", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50224_ = register("cracked_stone_bricks", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50225_ = register("chiseled_stone_bricks", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50195_ = register("mycelium", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block f_50197_ = register("nether_bricks", new Block(Properties.m_284310_().m_60999_().m_60913_(2.0F, 6.0F).m_60918_(SoundType.f_56721_)));
    public static final Block f_50331_ = register("nether_quartz_ore", new DropExperienceBlock(Properties.m_284310_().m_60999_().m_60913_(3.0F, 3.0F).m_60918_(SoundType.f_56723_)));
    public static final Block f_50355_ = register("sunflower", new DoublePlantBlock(plant()));
    public static final Block f_50359_ = register("tall_grass", new DoublePlantBlock(plant().m_280170_().m_222979_(OffsetType.XZ)));
    public static final Block f_50453_ = register("bone_block", new Block(Properties.m_284310_().m_60999_().m_60978_(2.0F).m_60918_(SoundType.f_56724_)));
    public static final Block f_50656_ = register("warped_planks", new Block(Properties.m_284310_().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
    public static final Block f_50660_ = register("warped_pressure_plate", new Block(Properties.m_284310_().m_60910_().m_60978_(0.5F).m_60918_(SoundType.f_56736_).m_278166_(PushReaction.DESTROY)));
    public static final Block f_50662_ = register("warped_fence", new FenceBlock(Properties.m_60926_(f_50656_)));
    public static final Block f_50666_ = register("warped_fence_gate", new FenceGateBlock(Properties.m_60926_(f_50656_), SoundEvents.FENCE_GATE_OPEN, SoundEvents.FENCE_GATE_CLOSE));
    public static final Block f_50668_ = register("warped_stairs", new StairBlock(() -> Blocks.f_50656_.m_49966_(), Properties.m_60926_(f_50656_)));
    public static final Block f_50672_ = register("warped_door", new DoorBlock(Properties.m_60926_(f_50656_).m_60978_(3.0F).m_60955_().m_278166_(PushReaction.DESTROY), BlockSetType.f_271400_));
    public static final Block f_50686_ = register("warped_stem", new Block(Properties.m_284310_().m_60978_(2.0F).m_60918_(SoundType.f_56763_)));
    public static final Block f_50692_ = register("warped_wart_block", new Block(Properties.m_284310_().m_60978_(1.0F).m_60918_(SoundType.f_56719_)));
    public static final Block f_152505_ = register("copper_ore", new DropExperienceBlock(ore()));
    /**
     * This is a full-height cube here, while the game's dirt path is one pixel lower than a full
     * block.
     */
    public static final Block f_152481_ = register("dirt_path", new Block(Properties.m_284310_().m_60978_(0.65F).m_60918_(SoundType.f_56740_)));
    public static final Block f_152544_ = register("moss_block", new Block(Properties.m_284310_().m_60978_(0.1F).m_60918_(SoundType.f_56740_).m_278166_(PushReaction.DESTROY)));
    public static final Block f_220855_ = register("sculk", new DropExperienceBlock(Properties.m_284310_().m_60978_(0.2F).m_60918_(SoundType.f_222465_)));

    private static Properties ore() {
        return Properties.m_284310_().m_60999_().m_60913_(3.0F, 3.0F);
    }

    private static Properties wood(float strength) {
        return Properties.m_284310_().m_60978_(strength).m_60918_(SoundType.f_56736_);
    }

    private static Properties plant() {
        return Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_278166_(PushReaction.DESTROY);
    }

    private static Properties fire(int light) {
        return Properties.m_284310_().m_280170_().m_60910_().m_60966_().m_60953_(state -> light).m_60918_(SoundType.f_56745_)
                .m_222994_().m_278166_(PushReaction.DESTROY);
    }

    private static Properties liquid(int light) {
        return Properties.m_284310_().m_280170_().m_60910_().m_60978_(100.0F).m_60953_(state -> light)
                .m_222994_().m_278788_().m_278166_(PushReaction.DESTROY);
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        return block;
    }
}
