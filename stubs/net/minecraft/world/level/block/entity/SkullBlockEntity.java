// Stand-in for Minecraft's SkullBlockEntity: a head's owner profile.
package net.minecraft.world.level.block.entity;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.level.block.state.BlockState;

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

    public void loadAdditional(CompoundTag tag) {
        CompoundTag profile = tag.getCompoundOrEmpty("profile");
        ListTag list = profile.getListOrEmpty("properties");
        PropertyMap properties = new PropertyMap();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag property = list.getCompoundOrEmpty(i);
            String name = property.getStringOr("name", "");
            properties.put(name, new Property(name, property.getStringOr("value", "")));
        }
        owner = tag.contains("profile") ? new ResolvableProfile(new GameProfile(profile.getStringOr("name", ""), properties)) : null;
    }
}
