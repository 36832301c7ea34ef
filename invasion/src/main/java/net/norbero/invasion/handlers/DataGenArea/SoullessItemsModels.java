/*
 * Item model provider for the invasion namespace whose registerModels adds nothing. When
 * simpleItem is called, it writes a model whose parent is item/generated and whose layer0 texture
 * is invasion:item/ followed by the string m_135815_ returns for the item's id.
 */
package net.norbero.invasion.handlers.DataGenArea;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class SoullessItemsModels extends ItemModelProvider {

    public SoullessItemsModels(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "invasion", existingFileHelper);
    }

    @Override
    protected void registerModels() {
    }

    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        // Example: an id whose m_135815_ value is x gives a model file named x with texture
        // invasion:item/x.
        return withExistingParent(item.getId().m_135815_(), new ResourceLocation("item/generated")).texture("layer0", new ResourceLocation("invasion","item/" + item.getId().m_135815_()));
    }
}
