// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record BlockPos(int x, int y, int z) {
    /**
     * Writes three var-ints, whereas Minecraft's codec packs the position into a single long.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of(
        (buffer, pos) -> buffer.writeVarInt(pos.x).writeVarInt(pos.y).writeVarInt(pos.z),
        buffer -> new BlockPos(buffer.readVarInt(), buffer.readVarInt(), buffer.readVarInt()));

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public BlockPos relative(Direction side) { return new BlockPos(x + side.getStepX(), y + side.getStepY(), z + side.getStepZ()); }
}
