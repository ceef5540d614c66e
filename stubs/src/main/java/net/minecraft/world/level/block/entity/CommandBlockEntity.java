// Stand-in for the game: the command block's block entity, which keeps its command.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class CommandBlockEntity extends BlockEntity {
    private String command = "";

    public CommandBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.COMMAND_BLOCK, pos, state);
    }

    public void setCommand(String newCommand) {
        command = newCommand;
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        // Saves the command alone, while the game also saves powered, auto and output state.
        tag.m_128359_("Command", command);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        command = tag.m_128461_("Command");
    }
}
