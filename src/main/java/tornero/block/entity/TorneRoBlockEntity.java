/*
 * Runs an automatic 3x3 crafter whose grid slots 0 to 8 feed output slot 9. On the server, each
 * call of tick first syncs the POWERED property with the neighbour redstone signal. Every fifth
 * call it crafts as many times as the materials allow, always leaving one item in each occupied
 * slot. On every call it then moves the output either into containers below and in front or, while
 * powered, ejects it as item entities. The WorldlyContainer methods let automation insert into the
 * grid through the top, left, right and back faces, and extract the output. cachedRecipe is shared
 * between crafting and the slot setters, which clear it whenever a grid slot changes.
 */
package tornero.block.entity;

import tornero.TorneRo;
import tornero.block.TorneRoBlock;
import tornero.block.ModBlockEntities;
import tornero.block.ModBlocks;
import tornero.screen.TorneRoScreenHandler;

import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

/**
 * Acts both as the block's inventory and as the menu provider; opening the menu sends a SyncData
 * with the position and the current progress.
 */
public class TorneRoBlockEntity extends BlockEntity implements ExtendedMenuProvider<TorneRoBlockEntity.SyncData>, WorldlyContainer {
    /**
     * OUTPUT_SLOT equals CRAFTING_SLOTS, so every check of the form slot < CRAFTING_SLOTS selects
     * grid slots only and excludes the output.
     */
    public static final int CRAFTING_SLOTS = 9;
    public static final int OUTPUT_SLOT = 9;
    public static final int TOTAL_SLOTS = 10;

    /**
     * Holds ten stacks; checkAndFixInventory may replace this list, so callers re-read it instead
     * of keeping a reference.
     */
    private NonNullList<ItemStack> items = NonNullList.withSize(TOTAL_SLOTS, ItemStack.EMPTY);
    
    private int craftingTimer = 0;
    /**
     * Number of tick calls between two craft attempts.
     */
    private static final int CRAFTING_COOLDOWN = 5;
    private static final int TRANSFER_COOLDOWN = 1; // 每个tick传输一次
    
    /**
     * Percentage shown to the client; only values 20, 40, 60, 80 and 0 are ever left stored,
     * because the fifth step resets it.
     */
    private int craftingProgress = 0;
    private int transferTimer = 0;
    /**
     * Starting offset for the next input-face slot list, kept in the range 0 to 8.
     */
    private int insertRoundRobin = 0;

    /**
     * Stays valid across crafts because crafting always leaves one item in every occupied slot, so
     * the grid pattern does not change. It is cleared when the grid empties, when a grid slot is
     * set or emptied, or when assembling fails or stops matching the output.
     */
    private @Nullable RecipeHolder<CraftingRecipe> cachedRecipe = null;
    
    public TorneRoBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.AUTO_CRAFTER, pos, state);
    }
    
    // 根据朝向方向计算左右方向
    private Direction getLeftDirection(Direction facing) {
        // For example, a block facing NORTH has WEST on its left. Vertical directions fall through
        // to the default and return the facing itself.
        return switch (facing) {
            case NORTH -> Direction.WEST;
            case SOUTH -> Direction.EAST;
            case WEST -> Direction.SOUTH;
            case EAST -> Direction.NORTH;
            default -> facing;
        };
    }
    
    /**
     * Mirror of getLeftDirection for the four horizontal facings.
     */
    private Direction getRightDirection(Direction facing) {
        return switch (facing) {
            case NORTH -> Direction.EAST;
            case SOUTH -> Direction.WEST;
            case WEST -> Direction.NORTH;
            case EAST -> Direction.SOUTH;
            default -> facing;
        };
    }
    
    // 判断某个方向是否是输入面（上面、左右侧面或后面）
    private boolean isInputSide(Direction side) {
        // For facing NORTH the input faces are UP, WEST, EAST and SOUTH, which leaves NORTH (the
        // front) and DOWN as the output faces.
        if (side == Direction.UP) return true;
        
        Direction facing = this.getBlockState().getValue(TorneRoBlock.FACING);
        return side == getLeftDirection(facing) || 
               side == getRightDirection(facing) ||
               side == facing.getOpposite(); // 后侧也作为输入面
    }
    
    // Recreate the inventory list if it is missing or has the wrong size
    private void checkAndFixInventory() {
        // Replacing the list drops any existing contents, so this only recovers a broken state and
        // is not a resize.
        if (this.items == null || this.items.size() != TOTAL_SLOTS) {
            this.items = NonNullList.withSize(TOTAL_SLOTS, ItemStack.EMPTY);
        }
    }
    
    /**
     * Works in a fixed order: redstone sync, then a craft attempt, then the output transfer. A
     * stack crafted in this call can therefore leave in the same call.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, TorneRoBlockEntity entity) {
        // Server side only
        if (level.isClientSide()) return;
        
        // Ensure inventory integrity
        entity.checkAndFixInventory();
        
        // 处理红石信号
        boolean hasSignal = level.hasNeighborSignal(pos);
        boolean currentlyPowered = state.getValue(TorneRoBlock.POWERED);
        if (hasSignal != currentlyPowered) {
            // Flag 2 sends the change to clients without notifying neighbours. The state is
            // re-read so that powered below sees the new value.
            level.setBlock(pos, state.setValue(TorneRoBlock.POWERED, hasSignal), 2);
            state = level.getBlockState(pos);
        }
        
        boolean powered = state.getValue(TorneRoBlock.POWERED);
        
        // 合成计时器
        entity.craftingTimer++;
        // Example: timer 3 gives 3 * 100 / 5 = 60. At timer 5 the value reaches 100 but is reset
        // to 0 just below.
        entity.craftingProgress = Math.min(100, (entity.craftingTimer * 100) / CRAFTING_COOLDOWN);
        
        if (entity.craftingTimer >= CRAFTING_COOLDOWN) {
            entity.craftingTimer = 0;
            entity.craftingProgress = 0;
            
            // 先检查是否有材料
            boolean hasInput = false;
            // An empty grid is checked before crafting so the stale recipe is dropped and the next
            // ingredients are matched afresh.
            for (int i = 0; i < CRAFTING_SLOTS; i++) {
                if (!entity.items.get(i).isEmpty()) {
                    hasInput = true;
                    break;
                }
            }
            
            if (!hasInput) {
                // 没有材料，清除缓存
                entity.cachedRecipe = null;
            } else if (entity.tryBatchCraft(level, pos)) {
                // Saving is only requested when a craft actually changed the slots.
                entity.setChanged();
            }
        }
        
        // 传输计时器
        entity.transferTimer++;
        // With a cooldown of 1 the timer reaches it on every call, so the transfer runs every
        // call.
        if (entity.transferTimer >= TRANSFER_COOLDOWN) {
            entity.transferTimer = 0;
            
            // 检查输出槽是否有物品
            ItemStack outputStack = entity.items.get(OUTPUT_SLOT);
            if (!outputStack.isEmpty()) {
                // Redstone only chooses where the output goes; crafting above continues whether or
                // not the block is powered.
                if (powered) {
                    // 有红石信号：将输出槽的物品全部弹出
                    if (entity.ejectOutput(level, pos, state)) {
                        entity.setChanged();
                    }
                } else {
                    // 无红石信号：传输到相邻容器
                    if (entity.transferToAdjacentContainer(level, pos, state)) {
                        entity.setChanged();
                    }
                }
            }
        }
    }
    
    // 将输出槽的物品全部弹出
    private boolean ejectOutput(Level level, BlockPos pos, BlockState state) {
        // Returns true whenever the output slot held anything, because the loop always empties it.
        ItemStack outputStack = items.get(OUTPUT_SLOT);
        if (outputStack.isEmpty()) return false;
        
        // 获取要弹出的数量
        int remaining = outputStack.getCount();
        
        Direction facing = state.getValue(TorneRoBlock.FACING);
        // Spawns 0.6 blocks from the centre along the facing, which is 0.1 beyond the front face,
        // at mid height.
        double spawnX = pos.getX() + 0.5 + facing.getStepX() * 0.6;
        double spawnY = pos.getY() + 0.5;
        double spawnZ = pos.getZ() + 0.5 + facing.getStepZ() * 0.6;
        
        double velocity = 0.1;
        
        // 分成多个物品实体弹出
        int maxStackSize = outputStack.getMaxStackSize();
        
        // Splits the output into entities of at most one max stack each; for example 40 items with
        // a max stack of 16 become entities of 16, 16 and 8.
        while (remaining > 0) {
            int stackSize = Math.min(remaining, maxStackSize);
            // Each entity gets a copy so item components carry over, while the slot stack itself
            // is shrunk to empty.
            ItemStack toEject = outputStack.copy();
            toEject.setCount(stackSize);
            
            ItemEntity itemEntity = new ItemEntity(level, spawnX, spawnY, spawnZ, toEject);
            // Pushes the item forward at 0.1 along the facing with a random upward lift between 0
            // and 0.05.
            itemEntity.setDeltaMovement(
                facing.getStepX() * velocity,
                level.getRandom().nextDouble() * 0.05,
                facing.getStepZ() * velocity
            );
            itemEntity.setDefaultPickUpDelay();
            level.addFreshEntity(itemEntity);
            
            outputStack.shrink(stackSize);
            remaining -= stackSize;
        }
        
        return true;
    }
    
    // 传输到相邻容器
    private boolean transferToAdjacentContainer(Level level, BlockPos pos, BlockState state) {
        // Pushes the output down first and then forward, and returns true if any amount moved,
        // even a partial one.
        ItemStack outputStack = items.get(OUTPUT_SLOT);
        if (outputStack.isEmpty()) return false;
        
        // 确保输出数量正确
        int maxExtract = outputStack.getCount();
        if (maxExtract <= 0) return false;
        
        // 尝试从下方和前方传输
        Direction[] transferDirections = {
            Direction.DOWN,
            state.getValue(TorneRoBlock.FACING)
        };
        
        boolean transferredAny = false;
        
        for (Direction direction : transferDirections) {
            if (maxExtract <= 0) break;
            
            BlockPos adjacentPos = pos.relative(direction);
            BlockEntity adjacentBlockEntity = level.getBlockEntity(adjacentPos);
            
            // Only block entities that are Containers are used. The face passed to them is the
            // opposite direction, which is the neighbour's side that touches this block.
            if (adjacentBlockEntity instanceof Container adjacentContainer) {
                Direction oppositeDir = direction.getOpposite();
                
                int[] accessibleSlots;
                if (adjacentContainer instanceof WorldlyContainer worldlyContainer) {
                    // Sided containers limit which slots this face may reach, and may also refuse
                    // a slot per item below; plain containers expose every slot.
                    accessibleSlots = worldlyContainer.getSlotsForFace(oppositeDir);
                } else {
                    accessibleSlots = IntStream.range(0, adjacentContainer.getContainerSize()).toArray();
                }
                
                for (int slot : accessibleSlots) {
                    if (maxExtract <= 0) break;
                    
                    if (adjacentContainer instanceof WorldlyContainer placeableWorldly) {
                        if (!placeableWorldly.canPlaceItemThroughFace(slot, outputStack, oppositeDir)) {
                            continue;
                        }
                    }
                    
                    // The general slot check runs for every container, sided or not.
                    if (!adjacentContainer.canPlaceItem(slot, outputStack)) {
                        continue;
                    }
                    
                    ItemStack slotStack = adjacentContainer.getItem(slot);
                    
                    // 确保每次传输不超过剩余的输出数量
                    int transferAmount = maxExtract;
                    
                    if (slotStack.isEmpty()) {
                        // An empty slot takes at most the smaller of the item's own limit and the
                        // container's limit.
                        int maxStack = Math.min(outputStack.getMaxStackSize(), adjacentContainer.getMaxStackSize());
                        transferAmount = Math.min(transferAmount, maxStack);
                        
                        if (transferAmount > 0) {
                            ItemStack toInsert = outputStack.copy();
                            toInsert.setCount(transferAmount);
                            // A copy is inserted so the neighbour never shares a stack object with
                            // the output slot.
                            adjacentContainer.setItem(slot, toInsert);
                            outputStack.shrink(transferAmount);
                            maxExtract -= transferAmount;
                            adjacentContainer.setChanged();
                            transferredAny = true;
                        }
                    } else if (ItemStack.isSameItemSameComponents(slotStack, outputStack)) {
                        // Example: 40 items waiting, target slot holds 50 of a 64 limit, so
                        // spaceLeft is 14; 14 move here and 26 remain for later slots.
                        int maxStack = Math.min(slotStack.getMaxStackSize(), adjacentContainer.getMaxStackSize());
                        int spaceLeft = maxStack - slotStack.getCount();
                        
                        if (spaceLeft > 0) {
                            // 确保实际传输数量不超过可用数量和剩余数量
                            int actualTransfer = Math.min(transferAmount, spaceLeft);
                            
                            if (actualTransfer > 0) {
                                // Grows the stack returned by getItem in place, then marks the
                                // neighbour changed so it saves the new count.
                                slotStack.grow(actualTransfer);
                                outputStack.shrink(actualTransfer);
                                maxExtract -= actualTransfer;
                                adjacentContainer.setChanged();
                                transferredAny = true;
                            }
                        }
                    }
                }
            }
        }
        
        return transferredAny;
    }
    
    /**
     * Returns true only when at least one craft was applied to the slots.
     */
    private boolean tryBatchCraft(Level level, BlockPos pos) {
        // Ensure inventory integrity before crafting
        checkAndFixInventory();
        
        ItemStack resultStack = items.get(OUTPUT_SLOT);
        int maxStackSize = resultStack.isEmpty() ? 64 : resultStack.getMaxStackSize();
        
        // 如果输出槽已满（达到最大堆叠），不允许合成
        if (!resultStack.isEmpty() && resultStack.getCount() >= maxStackSize) {
            return false; // 输出槽已满，禁止合成
        }
        
        CraftingInput craftingInput = createCraftingInput();
        
        if (craftingInput.isEmpty()) {
            return false;
        }
        
        if (cachedRecipe == null) {
            List<RecipeHolder<CraftingRecipe>> allMatches;
            try {
                // Any failure while matching is logged and treated as no craft. The cache stays
                // null, so matching is retried on the next attempt.
                RecipeManager recipeManager = (RecipeManager) level.recipeAccess();
                allMatches = recipeManager.getAllMatches(RecipeType.CRAFTING, craftingInput, level).toList();
            } catch (Throwable t) {
                TorneRo.LOGGER.warn("[TorneRo] Recipe matching failed at {}", pos, t);
                return false;
            }

            if (allMatches.isEmpty()) {
                cachedRecipe = null;
                return false;
            }

            // 如果输出槽有物品，找到产物匹配的配方；否则使用第一个配方
            if (!resultStack.isEmpty()) {
                RecipeHolder<CraftingRecipe> found = null;
                for (RecipeHolder<CraftingRecipe> recipe : allMatches) {
                    ItemStack testResult = recipe.value().assemble(craftingInput);
                    if (ItemStack.isSameItemSameComponents(testResult, resultStack)) {
                        found = recipe;
                        break;
                    }
                }
                if (found == null) {
                    return false; // 输出槽物品与所有配方不匹配
                }
                cachedRecipe = found;
            } else {
                // With an empty output, the first match returned by the recipe manager wins.
                cachedRecipe = allMatches.getFirst();
            }
        }
        
        if (cachedRecipe == null) {
            return false;
        }

        // 获取配方的产物（保护 assemble 调用）
        ItemStack sampleResult;
        try {
            // Assembles one sample result per attempt; it fixes both the item and the count
            // produced by a single craft.
            sampleResult = cachedRecipe.value().assemble(craftingInput);
        } catch (Throwable t) {
            TorneRo.LOGGER.warn("[TorneRo] Recipe assemble failed at {}, clearing cache", pos, t);
            cachedRecipe = null;
            return false;
        }
        if (sampleResult.isEmpty()) {
            cachedRecipe = null;
            return false;
        }

        // 验证产物是否匹配输出槽
        if (!resultStack.isEmpty() && !ItemStack.isSameItemSameComponents(sampleResult, resultStack)) {
            // 产物不匹配，清除缓存，下次用正确的配方
            cachedRecipe = null;
            return false;
        }

        // 计算可以合成的最大次数
        int maxCrafts = Integer.MAX_VALUE;

        // 遍历所有合成格子，计算每种材料可以支撑的次数
        // 规则：保留每个槽位的最后一个物品不消耗
        for (int i = 0; i < CRAFTING_SLOTS; i++) {
            ItemStack ingredient = items.get(i);
            if (!ingredient.isEmpty()) {
                // 每个槽位最多可以支撑 (数量 - 1) 次合成
                int maxForThisIngredient = ingredient.getCount() - 1;
                maxCrafts = Math.min(maxCrafts, maxForThisIngredient);
            }
        }
        
        // 如果某个槽位的材料只剩1个或0个，不能合成
        if (maxCrafts == Integer.MAX_VALUE || maxCrafts <= 0) {
            return false;
        }

        // 考虑输出槽的堆叠限制
        if (!resultStack.isEmpty()) {
            int spaceLeft = maxStackSize - resultStack.getCount();
            maxCrafts = Math.min(maxCrafts, spaceLeft / sampleResult.getCount());
        } else {
            // With an empty output the cap is the result's own limit; a yield of 4 with a limit of
            // 64 allows 16 crafts.
            maxCrafts = Math.min(maxCrafts, sampleResult.getMaxStackSize() / sampleResult.getCount());
        }

        // 如果什么都合成不了，返回 false
        if (maxCrafts <= 0) {
            return false;
        }

        // 实际执行：按 maxCrafts 次数消耗材料
        // 每个槽位减少 maxCrafts 个物品（但至少保留1个）
        for (int i = 0; i < CRAFTING_SLOTS; i++) {
            ItemStack slotStack = items.get(i);
            if (!slotStack.isEmpty()) {
                // 确保每个槽位至少保留1个物品
                int shrinkAmount = Math.min(maxCrafts, slotStack.getCount() - 1);
                if (shrinkAmount > 0) {
                    slotStack.shrink(shrinkAmount);
                }
            }
        }

        // Every craft leaves the recipe's remaining items, such as empty bottles, on top of the block.
        for (ItemStack remainder : cachedRecipe.value().getRemainingItems(craftingInput)) {
            if (!remainder.isEmpty()) {
                // One remainder per craft is scaled to maxCrafts and dropped as a single entity at
                // the block's top centre.
                remainder.setCount(remainder.getCount() * maxCrafts);
                level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, remainder));
            }
        }

        // 将产物放入输出槽
        int totalOutput = sampleResult.getCount() * maxCrafts;
        if (resultStack.isEmpty()) {
            // Copies the sample so that its components are kept in the new output stack.
            ItemStack out = sampleResult.copy();
            out.setCount(totalOutput);
            items.set(OUTPUT_SLOT, out);
        } else {
            resultStack.grow(totalOutput);
        }

        return true;
    }
    
    /**
     * Uses a fixed 3x3 layout whose slot indices map row by row onto the grid, and maps any null
     * stack to EMPTY.
     */
    private CraftingInput createCraftingInput() {
        // Ensure inventory is properly initialized
        checkAndFixInventory();
        
        NonNullList<ItemStack> input = NonNullList.withSize(CRAFTING_SLOTS, ItemStack.EMPTY);
        for (int i = 0; i < CRAFTING_SLOTS; i++) {
            ItemStack stack = items.get(i);
            input.set(i, stack == null ? ItemStack.EMPTY : stack);
        }
        return CraftingInput.of(3, 3, input);
    }
    
    /**
     * Value is only sent to the client in SyncData when the menu opens.
     */
    public int getCraftingProgress() {
        return craftingProgress;
    }
    
    @Override
    public int getContainerSize() {
        return TOTAL_SLOTS;
    }
    
    @Override
    public boolean isEmpty() {
        checkAndFixInventory();
        for (int i = 0; i < TOTAL_SLOTS; i++) {
            ItemStack stack = items.get(i);
            if (stack != null && !stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Out-of-range slots return EMPTY instead of throwing.
     */
    @Override
    public ItemStack getItem(int slot) {
        checkAndFixInventory();
        if (slot < 0 || slot >= TOTAL_SLOTS) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = items.get(slot);
        return stack == null ? ItemStack.EMPTY : stack;
    }
    
    @Override
    public ItemStack removeItem(int slot, int amount) {
        checkAndFixInventory();
        if (slot < 0 || slot >= TOTAL_SLOTS) {
            return ItemStack.EMPTY;
        }
        
        // Takes up to amount from the slot. The cache is cleared only for grid slots, since the
        // output slot has no effect on which recipe matches.
        ItemStack result = ContainerHelper.removeItem(items, slot, amount);
        if (!result.isEmpty()) {
            if (slot < CRAFTING_SLOTS) {
                cachedRecipe = null;
            }
            this.setChanged();
        }
        return result;
    }
    
    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        checkAndFixInventory();
        if (slot < 0 || slot >= TOTAL_SLOTS) {
            return ItemStack.EMPTY;
        }
        if (slot < CRAFTING_SLOTS) {
            cachedRecipe = null;
        }
        return ContainerHelper.takeItem(items, slot);
    }
    
    @Override
    public void setItem(int slot, ItemStack stack) {
        checkAndFixInventory();
        if (slot < 0 || slot >= TOTAL_SLOTS) {
            return;
        }
        // A null stack is stored as EMPTY; a non-empty stack is then trimmed in place to this
        // container's limit for that item.
        items.set(slot, stack == null ? ItemStack.EMPTY : stack);
        if (stack != null && !stack.isEmpty()) {
            stack.limitSize(this.getMaxStackSize(stack));
        }
        if (slot < CRAFTING_SLOTS) {
            cachedRecipe = null;
        }
        this.setChanged();
    }
    
    @Override
    public boolean stillValid(Player player) {
        // The player must be within 8 blocks of the block centre (64 squared), and this entity
        // must still be the one at its position.
        if (this.level == null) return false;
        if (this.level.getBlockEntity(this.worldPosition) != this) return false;
        return player.distanceToSqr(this.worldPosition.getX() + 0.5D, 
                                    this.worldPosition.getY() + 0.5D, 
                                    this.worldPosition.getZ() + 0.5D) <= 64.0D;
    }
    
    @Override
    public void clearContent() {
        // Also resets the craft timer and progress, but leaves transferTimer and insertRoundRobin
        // unchanged.
        checkAndFixInventory();
        for (int i = 0; i < TOTAL_SLOTS; i++) {
            items.set(i, ItemStack.EMPTY);
        }
        cachedRecipe = null;
        craftingTimer = 0;
        craftingProgress = 0;
    }
    
    @Override
    public int[] getSlotsForFace(Direction side) {
        // Example: with insertRoundRobin at 2, an input face gets 2 through 8 followed by 0 and 1,
        // and the offset moves on to 3. Every query from an input face advances it.
        if (isInputSide(side)) {
            // 上面、左右侧面和后面：只能放入合成槽（0-8），轮流插入（round-robin）
            int[] slots = new int[CRAFTING_SLOTS];
            for (int i = 0; i < CRAFTING_SLOTS; i++) {
                slots[i] = (insertRoundRobin + i) % CRAFTING_SLOTS;
            }
            // 每次调用时推进起始位置
            insertRoundRobin = (insertRoundRobin + 1) % CRAFTING_SLOTS;
            return slots;
        } else {
            // 前面和下面：只能访问输出槽
            return new int[]{OUTPUT_SLOT};
        }
    }
    
    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction dir) {
        // Placement without a face is refused, and so is any slot reached through the front or
        // bottom face.
        if (dir == null) return false;
        
        // 输入面可以放入合成槽
        if (isInputSide(dir) && slot < CRAFTING_SLOTS && slot >= 0) {
            // 防回头插入：检查当前槽位数量是否超过其他同类槽位
            ItemStack slotStack = items.get(slot);
            // A slot must already hold the item before automation can add to it, so the grid
            // pattern has to be set up through setItem.
            if (slotStack.isEmpty()) {
                return false; // 空槽位不允许插入
            }
            
            if (!ItemStack.isSameItemSameComponents(slotStack, stack)) {
                return false; // 不同物品不能堆叠
            }
            
            if (slotStack.getCount() >= slotStack.getMaxStackSize()) {
                return false; // 达到最大堆叠
            }
            
            // 防回头逻辑：优先填充数量较少的槽位
            int currentCount = slotStack.getCount();
            // Example: slots holding 3, 5 and 3 of the same item give a minimum of 3, so the slot
            // with 5 is refused. Inserts therefore level out the stacks.
            int minCount = Integer.MAX_VALUE;
            for (int i = 0; i < CRAFTING_SLOTS; i++) {
                ItemStack otherStack = items.get(i);
                if (!otherStack.isEmpty() && ItemStack.isSameItemSameComponents(otherStack, stack)) {
                    minCount = Math.min(minCount, otherStack.getCount());
                }
            }
            
            // 如果当前槽位数量大于最小值，不允许插入（防回头）
            return currentCount <= minCount;
        }
        return false;
    }
    
    // 获取新物品应该插入的最佳槽位（用于防回头）
    public int getPreferredSlotForItem(ItemStack stack) {
        // Returns the first slot holding the same item with room left, otherwise the first empty
        // slot, or -1 when neither exists.
        int firstEmpty = -1;
        for (int i = 0; i < CRAFTING_SLOTS; i++) {
            ItemStack slotStack = items.get(i);
            if (slotStack.isEmpty()) {
                if (firstEmpty == -1) firstEmpty = i;
            } else if (ItemStack.isSameItemSameComponents(slotStack, stack)) {
                // 找到相同物品且未满的槽位
                if (slotStack.getCount() < slotStack.getMaxStackSize()) {
                    return i;
                }
            }
        }
        return firstEmpty;
    }
    
    /**
     * Extraction through any face is limited to the output slot and to non-empty stacks.
     */
    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction dir) {
        // 可以取出：从输出槽取出
        return stack != null && !stack.isEmpty() && slot == OUTPUT_SLOT;
    }
    
    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        checkAndFixInventory();
        ContainerHelper.saveAllItems(output, items);
        output.putInt("CraftingTimer", craftingTimer);
        output.putInt("CraftingProgress", craftingProgress);
    }
    
    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        
        // Load into a temporary list first
        NonNullList<ItemStack> tempItems = NonNullList.withSize(TOTAL_SLOTS, ItemStack.EMPTY);
        // Slots missing from the saved data stay EMPTY in the temporary list, so they overwrite
        // old contents when it is copied into items.
        ContainerHelper.loadAllItems(input, tempItems);
        
        // Ensure the inventory list is valid before copying
        checkAndFixInventory();
        for (int i = 0; i < TOTAL_SLOTS; i++) {
            ItemStack stack = tempItems.get(i);
            items.set(i, stack == null ? ItemStack.EMPTY : stack);
        }
        
        // Missing keys fall back to 0.
        craftingTimer = input.getIntOr("CraftingTimer", 0);
        craftingProgress = input.getIntOr("CraftingProgress", 0);
    }
    
    @Override
    public SyncData getScreenOpeningData(ServerPlayer player) {
        // Progress is captured once, when the menu opens.
        return new SyncData(this.worldPosition, this.craftingProgress);
    }
    
    public Component getDisplayName() {
        return Component.translatable("block.tornero.auto_crafter");
    }
    
    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int syncId, Inventory playerInventory, Player player) {
        // The menu is given this block entity as its container.
        return new TorneRoScreenHandler(syncId, playerInventory, this);
    }

    @Override
    public void setRemoved() {
        try {
            // 如果服务器已停止，不执行任何掉落
            if (this.level != null && !this.level.isClientSide()
                    && (this.level.getServer() == null || !this.level.getServer().isStopped())) {
                BlockState stateAtPos = this.level.getBlockState(this.worldPosition);
                if (!stateAtPos.is(ModBlocks.AUTO_CRAFTER)) {
                    Containers.dropContents(this.level, this.worldPosition, this);
                }
            }
        } catch (Throwable t) {
            // Catch anything thrown while dropping contents; include stack trace for debugging
            TorneRo.LOGGER.error("[TorneRo] Error in setRemoved at {}", this.worldPosition, t);
        }
        super.setRemoved();
    }
    
    /**
     * The codec writes the position first and then the progress as a var-int, and decodes them in
     * that same order into the constructor.
     */
    public record SyncData(BlockPos pos, int craftingProgress) {
        public static final StreamCodec<RegistryFriendlyByteBuf, SyncData> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC,
            SyncData::pos,
            ByteBufCodecs.VAR_INT,
            SyncData::craftingProgress,
            SyncData::new
        );
    }
}
