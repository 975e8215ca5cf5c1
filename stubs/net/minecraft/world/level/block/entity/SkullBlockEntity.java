// Stand-in for Minecraft's SkullBlockEntity: a head's owner profile.
package net.minecraft.world.level.block.entity;

import com.mojang.authlib.*;
import com.mojang.authlib.properties.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.state.*;

public class SkullBlockEntity extends BlockEntity {
    private ResolvableProfile owner;

    public SkullBlockEntity(BlockPos pos, BlockState blockState) {
        super(pos, blockState);
    }

    public ResolvableProfile getOwnerProfile() {
        return owner;
    }

    public void setOwner(ResolvableProfile owner) {
        this.owner = owner;
    }

    /**
     * Keeps only property names and values; Minecraft also reads the profile's name, id and
     * signatures.
     */
    public void loadAdditional(CompoundTag tag) {
        ListTag list = tag.getCompoundOrEmpty("profile").getListOrEmpty("properties");
        PropertyMap properties = new PropertyMap();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag property = list.getCompoundOrEmpty(i);
            String name = property.getStringOr("name", "");
            properties.put(name, new Property(name, property.getStringOr("value", "")));
        }
        owner = new ResolvableProfile(new GameProfile(properties));
    }
}
