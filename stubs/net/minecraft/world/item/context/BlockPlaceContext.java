// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Level level, BlockPos clickedPos, Direction nearestLookingDirection) {
    public Direction getNearestLookingDirection() { return nearestLookingDirection; }
}
