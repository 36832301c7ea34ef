// Plain stand-in for the host's class net.minecraftforge.client.model.generators.BlockStateProvider (Forge), written from the mod's callers.
package net.minecraftforge.client.model.generators;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    protected final Map<Block, IGeneratedBlockState> registeredBlocks = new LinkedHashMap<>();
    private final PackOutput output;
    protected final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        models().clear();
        itemModels().clear();
        registeredBlocks.clear();
        registerStatesAndModels();
        List<CompletableFuture<?>> futures = new ArrayList<>();
        futures.add(models().generateAll(cache));
        futures.add(itemModels().generateAll(cache));
        registeredBlocks.forEach((block, state) -> futures.add(DataProvider.m_253162_(cache, state.toJson(), blockStatePath(block))));
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }

    private Path blockStatePath(Block block) {
        ResourceLocation id = key(block);
        return output.m_247566_(PackOutput.Target.RESOURCE_PACK).resolve(id.m_135827_()).resolve("blockstates").resolve(id.m_135815_() + ".json");
    }

    @Override
    public String m_6055_() {
        return "Block States: " + modid;
    }

    public BlockModelProvider models() {
        return blockModels;
    }

    public ItemModelProvider itemModels() {
        return itemModels;
    }

    private ResourceLocation key(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        if (id == null) {
            throw new IllegalStateException("Block " + block + " is not registered");
        }
        return id;
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        IGeneratedBlockState old = registeredBlocks.get(block);
        if (old != null) {
            if (!(old instanceof VariantBlockStateBuilder variant)) {
                throw new IllegalStateException("Block " + key(block) + " already has a non-variant blockstate");
            }
            return variant;
        }
        VariantBlockStateBuilder builder = new VariantBlockStateBuilder(block);
        registeredBlocks.put(block, builder);
        return builder;
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = key(block);
        return new ResourceLocation(id.m_135827_(), ModelProvider.BLOCK_FOLDER + "/" + id.m_135815_());
    }

    public ModelFile cubeAll(Block block) {
        return models().cubeAll(key(block).m_135815_(), blockTexture(block));
    }

    public void simpleBlock(Block block, ModelFile model) {
        simpleBlock(block, new ConfiguredModel(model));
    }

    public void simpleBlock(Block block, ConfiguredModel... models) {
        getVariantBuilder(block).partialState().setModels(models);
    }

    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels().getBuilder(key(block).m_135815_()).parent(model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }
}
