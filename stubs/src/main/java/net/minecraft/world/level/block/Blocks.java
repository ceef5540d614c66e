// Stand-in for the game: the vanilla blocks the host provides.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_().m_60955_());
    public static final Block STONE = new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F));
    public static final Block COMMAND_BLOCK = new CommandBlock(BlockBehaviour.Properties.m_284310_().m_60978_(-1.0F));

    private Blocks() {
    }
}
