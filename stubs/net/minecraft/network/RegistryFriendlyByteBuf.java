// Stand-in for Minecraft.
package net.minecraft.network;

import java.util.ArrayDeque;

public class RegistryFriendlyByteBuf {
    private final ArrayDeque<Byte> bytes = new ArrayDeque<>();

    public RegistryFriendlyByteBuf writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) bytes.add((byte) (value & 0x7F | 0x80));
        bytes.add((byte) value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        // Unlike Minecraft, which rejects a VarInt longer than five bytes, this stub reads on with
        // no limit.
        for (int shift = 0; ; shift += 7) {
            byte part = bytes.remove();
            value |= (part & 0x7F) << shift;
            if ((part & 0x80) == 0) return value;
        }
    }
}
