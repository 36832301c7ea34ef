// Plain stand-in for the host's class net.minecraft.world.entity.Entity (Minecraft 1.20.1), written from the mod's callers.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Base of every entity: position, box, motion, level, removal, synched data and saved data.
 * Ticking: m_8119_ (tick) runs m_6075_ (baseTick: tick count, fire) and then the block contacts:
 * the block's entityInside (m_7892_) for the state at the entity's block position and, when the
 * entity is on the ground, stepOn (m_141947_) for the block below. Collision with blocks is left out
 * except that a downward move stops on top of a block that blocks motion.
 */
public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private Level level;
    private double posX;
    private double posY;
    private double posZ;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    private Vec3 deltaMovement = new Vec3(0.0D, 0.0D, 0.0D);
    private float yRot;
    private float xRot;
    public float f_19859_;
    public float f_19860_;
    private AABB bb;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private Vec3 stuckSpeedMultiplier = new Vec3(0.0D, 0.0D, 0.0D);
    /** horizontalCollision (no horizontal collision is computed here, so it stays false unless set) */
    public boolean f_19862_;
    /** invulnerableTime */
    public int f_19802_;
    /** tickCount */
    public int f_19797_;
    /** random */
    protected final RandomSource f_19796_;
    /** entityData */
    protected final SynchedEntityData f_19804_;
    private RemovalReason removalReason;
    private UUID uuid;
    private CompoundTag persistentData;
    private int remainingFireTicks;
    private int ticksFrozen;
    private boolean invulnerable;
    private boolean silent;
    private boolean noGravity;
    private boolean invisible;
    private boolean sprinting;
    private Component customName;
    private boolean customNameVisible;
    private Pose pose = Pose.STANDING;
    private final Set<ServerPlayer> seenBy = new LinkedHashSet<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type != null ? type.m_20680_() : EntityDimensions.m_20395_(0.0F, 0.0F);
        this.f_19796_ = RandomSource.m_216327_();
        this.uuid = new UUID(((long) this.f_19796_.m_188502_() << 32) ^ (this.f_19796_.m_188502_() & 0xffffffffL),
                ((long) this.f_19796_.m_188502_() << 32) ^ (this.f_19796_.m_188502_() & 0xffffffffL));
        this.m_6034_(0.0D, 0.0D, 0.0D);
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.eyeHeight = this.dimensions.f_20378_ * 0.85F;
    }

    /** defineSynchedData: each entity class defines its data values here (called from the constructor). */
    protected abstract void m_8097_();

    /** readAdditionalSaveData: the stand-in saves no entities, so nothing is read here. */
    protected void m_7378_(CompoundTag tag) {
    }

    /** addAdditionalSaveData: the stand-in saves no entities, so nothing is written here. */
    protected void m_7380_(CompoundTag tag) {
    }

    /** onSyncedDataUpdated: hook called when a data value changes. */
    public void m_7350_(EntityDataAccessor<?> key) {
    }

    // ---- identity ----

    /** getType */
    public EntityType<?> m_6095_() {
        return this.type;
    }

    /** getId */
    public int m_19879_() {
        return this.id;
    }

    /** getUUID */
    public UUID m_20148_() {
        return this.uuid;
    }

    /** getRandom */
    public RandomSource m_217043_() {
        return this.f_19796_;
    }

    /** Forge: data kept with the entity and saved under "ForgeData". */
    public CompoundTag getPersistentData() {
        if (this.persistentData == null) {
            this.persistentData = new CompoundTag();
        }
        return this.persistentData;
    }

    // ---- level ----

    /** level */
    public Level m_9236_() {
        return this.level;
    }

    /** getServer */
    public MinecraftServer m_20194_() {
        return this.level instanceof ServerLevel serverLevel ? serverLevel.m_7654_() : null;
    }

    /** damageSources */
    public DamageSources m_269291_() {
        return this.level != null ? this.level.m_269111_() : new DamageSources();
    }

    /** getPermissionLevel (a player's comes from the server) */
    protected int m_8088_() {
        return 0;
    }

    /** createCommandSourceStack */
    public CommandSourceStack m_20203_() {
        ServerLevel serverLevel = this.level instanceof ServerLevel sl ? sl : null;
        return new CommandSourceStack(this, serverLevel, serverLevel != null ? serverLevel.m_7654_() : null, this.m_8088_());
    }

    // ---- position ----

    /** getX */
    public final double m_20185_() {
        return this.posX;
    }

    /** getY */
    public final double m_20186_() {
        return this.posY;
    }

    /** getZ */
    public final double m_20189_() {
        return this.posZ;
    }

    /** getX(scale) */
    public double m_20165_(double scale) {
        return this.posX + (double) this.m_20205_() * scale;
    }

    /** getY(scale) */
    public double m_20227_(double scale) {
        return this.posY + (double) this.m_20206_() * scale;
    }

    /** getZ(scale) */
    public double m_20246_(double scale) {
        return this.posZ + (double) this.m_20205_() * scale;
    }

    /** getRandomX */
    public double m_20208_(double scale) {
        return this.m_20165_((2.0D * this.f_19796_.m_188500_() - 1.0D) * scale);
    }

    /** getRandomY */
    public double m_20187_() {
        return this.m_20227_(this.f_19796_.m_188500_());
    }

    /** getRandomZ */
    public double m_20262_(double scale) {
        return this.m_20246_((2.0D * this.f_19796_.m_188500_() - 1.0D) * scale);
    }

    /** getEyeY */
    public final double m_20188_() {
        return this.posY + (double) this.eyeHeight;
    }

    /** getEyeHeight */
    public final float m_20192_() {
        return this.eyeHeight;
    }

    /** getEyePosition(partialTicks): the eye position between the previous tick's position and the current one */
    public final Vec3 m_20299_(float partialTicks) {
        double x = this.f_19854_ + (this.posX - this.f_19854_) * partialTicks;
        double y = this.f_19855_ + (this.posY - this.f_19855_) * partialTicks + this.eyeHeight;
        double z = this.f_19856_ + (this.posZ - this.f_19856_) * partialTicks;
        return new Vec3(x, y, z);
    }

    /** position */
    public final Vec3 m_20182_() {
        return new Vec3(this.posX, this.posY, this.posZ);
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return new BlockPos(floor(this.posX), floor(this.posY), floor(this.posZ));
    }

    /** getBlockX */
    public int m_146903_() {
        return floor(this.posX);
    }

    /** getBlockY */
    public int m_146904_() {
        return floor(this.posY);
    }

    /** getBlockZ */
    public int m_146907_() {
        return floor(this.posZ);
    }

    /** getOnPos: the block the entity stands on (0.2 below its feet). */
    public BlockPos m_20097_() {
        return new BlockPos(floor(this.posX), floor(this.posY - 0.2D), floor(this.posZ));
    }

    /** setPosRaw */
    public void m_20343_(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.m_20343_(x, y, z);
        this.m_20011_(this.dimensions.m_20384_(x, y, z));
    }

    /** setPos(Vec3) */
    public void m_146884_(Vec3 pos) {
        this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** moveTo(x, y, z, yRot, xRot) */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.m_6034_(x, y, z);
        this.m_146922_(yRot);
        this.m_146926_(xRot);
        this.m_146867_();
    }

    /** moveTo(x, y, z) */
    public void m_6027_(double x, double y, double z) {
        this.m_7678_(x, y, z, this.yRot, this.xRot);
    }

    /** copyPosition */
    public void m_20359_(Entity other) {
        this.m_7678_(other.posX, other.posY, other.posZ, other.yRot, other.xRot);
    }

    /** setOldPosAndRot */
    public void m_146867_() {
        this.f_19854_ = this.posX;
        this.f_19855_ = this.posY;
        this.f_19856_ = this.posZ;
        this.f_19859_ = this.yRot;
        this.f_19860_ = this.xRot;
    }

    /** teleportTo */
    public void m_6021_(double x, double y, double z) {
        this.m_7678_(x, y, z, this.yRot, this.xRot);
    }

    /** getYRot */
    public float m_146908_() {
        return this.yRot;
    }

    /** setYRot */
    public void m_146922_(float yRot) {
        if (Float.isFinite(yRot)) {
            this.yRot = yRot;
        }
    }

    /** getXRot */
    public float m_146909_() {
        return this.xRot;
    }

    /** setXRot */
    public void m_146926_(float xRot) {
        if (Float.isFinite(xRot)) {
            this.xRot = xRot;
        }
    }

    /** getViewXRot */
    public float m_5686_(float partialTick) {
        return partialTick == 1.0F ? this.xRot : this.f_19860_ + (this.xRot - this.f_19860_) * partialTick;
    }

    /** distanceTo */
    public float m_20270_(Entity other) {
        return (float) Math.sqrt(this.m_20280_(other));
    }

    /** distanceToSqr(Entity) */
    public double m_20280_(Entity other) {
        return this.m_20275_(other.posX, other.posY, other.posZ);
    }

    /** distanceToSqr(x, y, z) */
    public double m_20275_(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** distanceToSqr(Vec3) */
    public double m_20238_(Vec3 pos) {
        return this.m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    // ---- size ----

    /** getBoundingBox */
    public final AABB m_20191_() {
        return this.bb;
    }

    /** setBoundingBox */
    public final void m_20011_(AABB bb) {
        this.bb = bb;
    }

    /** getBbWidth */
    public float m_20205_() {
        return this.dimensions.f_20377_;
    }

    /** getBbHeight */
    public float m_20206_() {
        return this.dimensions.f_20378_;
    }

    /** getDimensions */
    public EntityDimensions m_6972_(Pose pose) {
        return this.type != null ? this.type.m_20680_() : this.dimensions;
    }

    /** refreshDimensions: box and eye height follow the dimensions for the current pose. */
    public void m_6210_() {
        EntityDimensions newDimensions = this.m_6972_(this.pose);
        this.dimensions = newDimensions;
        this.eyeHeight = newDimensions.f_20378_ * 0.85F;
        this.m_20011_(newDimensions.m_20384_(this.posX, this.posY, this.posZ));
    }

    /** getPose */
    public Pose m_20089_() {
        return this.pose;
    }

    /** setPose */
    public void m_20124_(Pose pose) {
        // Pose is a plain field here, so setting it does not refresh the box and eye height as the
        // game's synched pose does.
        this.pose = pose;
    }

    // ---- motion ----

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return this.deltaMovement;
    }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    /** setDeltaMovement(x, y, z) */
    public void m_20334_(double x, double y, double z) {
        this.m_20256_(new Vec3(x, y, z));
    }

    /** push */
    public void m_5997_(double x, double y, double z) {
        this.m_20256_(new Vec3(this.deltaMovement.f_82479_ + x, this.deltaMovement.f_82480_ + y, this.deltaMovement.f_82481_ + z));
    }

    /** makeStuckInBlock: the next move is slowed by the multiplier and the motion is then cleared. */
    public void m_7601_(BlockState state, Vec3 multiplier) {
        this.stuckSpeedMultiplier = multiplier;
    }

    /** onGround: the block below (0.2 under the feet) blocks motion. */
    public boolean m_20096_() {
        // This is worked out from the block on each call, while the game reads a flag set by its
        // last move. Feet at 65.1 over a solid block at 64 count as grounded here, since 65.1 -
        // 0.2 floors to 64.
        return this.level != null && this.level.m_8055_(this.m_20097_()).m_280555_();
    }

    /** isNoGravity */
    public boolean m_20068_() {
        return this.noGravity;
    }

    /** setNoGravity */
    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /**
     * move: shifts the entity by the motion; a downward move that would end inside a block that
     * blocks motion stops on top of that block.
     */
    public void m_6478_(MoverType moverType, Vec3 motion) {
        // moverType is ignored here. The game uses it to limit piston pushes.
        double mx = motion.f_82479_;
        double my = motion.f_82480_;
        double mz = motion.f_82481_;
        if (this.stuckSpeedMultiplier.f_82479_ * this.stuckSpeedMultiplier.f_82479_ + this.stuckSpeedMultiplier.f_82480_ * this.stuckSpeedMultiplier.f_82480_
                + this.stuckSpeedMultiplier.f_82481_ * this.stuckSpeedMultiplier.f_82481_ > 1.0E-7D) {
            mx *= this.stuckSpeedMultiplier.f_82479_;
            my *= this.stuckSpeedMultiplier.f_82480_;
            mz *= this.stuckSpeedMultiplier.f_82481_;
            this.stuckSpeedMultiplier = new Vec3(0.0D, 0.0D, 0.0D);
            this.m_20256_(new Vec3(0.0D, 0.0D, 0.0D));
        }
        double nx = this.posX + mx;
        double ny = this.posY + my;
        double nz = this.posZ + mz;
        if (my < 0.0D && this.level != null) {
            // Feet at 65.0 moving by -0.5 give top = 64 and bottom = ceil(63.5) = 64. Only the
            // block at y 64 is checked, and a solid one leaves the feet at 65.
            int top = (int) Math.floor(this.posY - 1.0D);
            int bottom = (int) Math.ceil(ny - 1.0D);
            for (int by = top; by >= bottom; --by) {
                if (this.level.m_8055_(new BlockPos(floor(nx), by, floor(nz))).m_280555_()) {
                    ny = by + 1.0D;
                    Vec3 m = this.m_20184_();
                    this.m_20256_(new Vec3(m.f_82479_, 0.0D, m.f_82481_));
                    break;
                }
            }
        }
        this.m_6034_(nx, ny, nz);
    }

    // ---- ticking ----

    /** tick: baseTick, then the block contacts, then tracking by players. */
    public void m_8119_() {
        this.m_6075_();
        if (!this.m_213877_()) {
            this.checkBlockContacts();
        }
        // Tracking is updated from the entity's own tick here. The game drives startSeenByPlayer
        // and stopSeenByPlayer from its chunk map instead.
        if (!this.m_213877_()) {
            this.updateSeenBy();
        }
    }

    /** baseTick: counts ticks, burns and puts out fire. */
    public void m_6075_() {
        this.m_146867_();
        ++this.f_19797_;
        if (this.level == null || this.level.m_5776_()) {
            return;
        }
        if (this.m_20069_()) {
            this.m_20095_();
        }
        if (this.m_20077_() && !this.m_5825_()) {
            this.m_20254_(15);
            this.m_6469_(this.m_269291_().lava(), 4.0F);
        }
        if (this.remainingFireTicks > 0) {
            if (this.m_5825_()) {
                this.remainingFireTicks = Math.max(0, this.remainingFireTicks - 4);
            } else {
                if (this.remainingFireTicks % 20 == 0 && !this.m_20077_()) {
                    this.m_6469_(this.m_269291_().onFire(), 1.0F);
                }
                --this.remainingFireTicks;
            }
        }
    }

    /** The block's entityInside at the entity's block position and stepOn for the block below when on the ground. */
    protected void checkBlockContacts() {
        if (this.level == null) {
            return;
        }
        BlockPos pos = this.m_20183_();
        BlockState inside = this.level.m_8055_(pos);
        if (!inside.m_60795_()) {
            inside.m_60734_().m_7892_(inside, this.level, pos, this);
        }
        if (!this.m_213877_() && this.m_20096_()) {
            BlockPos below = this.m_20097_();
            BlockState state = this.level.m_8055_(below);
            state.m_60734_().m_141947_(this.level, below, state, this);
        }
    }

    /** Players of the server in the same level and within the type's tracking range see the entity. */
    private void updateSeenBy() {
        if (!(this.level instanceof ServerLevel serverLevel) || this instanceof ServerPlayer) {
            return;
        }
        MinecraftServer server = serverLevel.m_7654_();
        if (server == null || server.m_6846_() == null) {
            return;
        }
        // The range is a square on X and Z at any height. A tracking range of 10 chunks gives 160
        // blocks, and a missing type gives 80.
        double range = (this.type != null ? this.type.m_20681_() : 5) * 16.0D;
        Set<ServerPlayer> now = new LinkedHashSet<>();
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (player.m_9236_() == this.level && !player.m_213877_()
                    && Math.abs(player.m_20185_() - this.posX) <= range && Math.abs(player.m_20189_() - this.posZ) <= range) {
                now.add(player);
            }
        }
        for (ServerPlayer player : new ArrayList<>(this.seenBy)) {
            if (!now.contains(player)) {
                this.seenBy.remove(player);
                this.m_6452_(player);
            }
        }
        for (ServerPlayer player : now) {
            if (this.seenBy.add(player)) {
                this.m_6457_(player);
            }
        }
    }

    /** startSeenByPlayer */
    public void m_6457_(ServerPlayer player) {
    }

    /** stopSeenByPlayer */
    public void m_6452_(ServerPlayer player) {
    }

    /** handleEntityEvent */
    public void m_7822_(byte id) {
    }

    /** getAddEntityPacket */
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    // ---- removal ----

    /** isRemoved */
    public boolean m_213877_() {
        return this.removalReason != null;
    }

    /** remove: marks the entity removed (the level drops it); players seeing it stop seeing it. */
    public void m_142687_(RemovalReason reason) {
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
        for (ServerPlayer player : new ArrayList<>(this.seenBy)) {
            this.seenBy.remove(player);
            this.m_6452_(player);
        }
    }

    /** discard */
    public void m_146870_() {
        this.m_142687_(RemovalReason.DISCARDED);
    }

    /** isAlive */
    public boolean m_6084_() {
        return !this.m_213877_();
    }

    // ---- damage ----

    /** isInvulnerable */
    public boolean m_20147_() {
        return this.invulnerable;
    }

    /** setInvulnerable */
    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /** isInvulnerableTo */
    public boolean m_6673_(DamageSource source) {
        return this.m_213877_()
                || this.invulnerable && !source.hasTag("bypasses_invulnerability") && !source.m_19378_()
                || source.hasTag("is_fire") && this.m_5825_();
    }

    /** hurt: a plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /** awardKillScore: called on the killer when it kills an entity. */
    public void m_5993_(Entity killed, int score, DamageSource source) {
    }

    /** fireImmune */
    public boolean m_5825_() {
        return this.type != null && this.type.m_20672_();
    }

    /** setSecondsOnFire */
    public void m_20254_(int seconds) {
        int ticks = seconds * 20;
        if (this.remainingFireTicks < ticks) {
            this.remainingFireTicks = ticks;
        }
    }

    /** clearFire */
    public void m_20095_() {
        this.remainingFireTicks = 0;
    }

    /** isOnFire */
    public boolean m_6060_() {
        return !this.m_5825_() && this.remainingFireTicks > 0;
    }

    /** displayFireAnimation */
    public boolean m_6051_() {
        return this.m_6060_();
    }

    /** setTicksFrozen */
    public void m_146917_(int ticks) {
        // The count is only stored and nothing here reads it, while the game's living entities
        // take freeze damage from it.
        this.ticksFrozen = ticks;
    }

    // ---- fluids ----

    private boolean isBlockAtFeet(String id) {
        // Only the block id at the block position counts, unlike the game, which tests fluid
        // across the whole box. Waterlogged blocks therefore never count as water here.
        if (this.level == null) {
            return false;
        }
        BlockState state = this.level.m_8055_(this.m_20183_());
        if (state.m_60795_()) {
            return false;
        }
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return key != null && key.toString().equals(id);
    }

    /** isInWater: the block at the entity's position is water. */
    public boolean m_20069_() {
        return this.isBlockAtFeet("minecraft:water");
    }

    /** isInLava: the block at the entity's position is lava. */
    public boolean m_20077_() {
        return this.isBlockAtFeet("minecraft:lava");
    }

    /** Forge isInFluidType: in water or lava. */
    public boolean isInFluidType() {
        return this.m_20069_() || this.m_20077_();
    }

    /** isInWaterOrRain: the level has no weather, so this is being in water. */
    public boolean m_20070_() {
        return this.m_20069_();
    }

    // ---- flags ----

    /** isSilent */
    public boolean m_20067_() {
        return this.silent;
    }

    /** isInvisible */
    public boolean m_20145_() {
        return this.invisible;
    }

    /** setInvisible */
    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    /** isSprinting */
    public boolean m_20142_() {
        return this.sprinting;
    }

    /** setSprinting */
    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** isSpectator */
    public boolean m_5833_() {
        return false;
    }

    /** isPickable */
    public boolean m_6087_() {
        return false;
    }

    // ---- names ----

    /** getName */
    public Component m_7755_() {
        return this.customName != null ? this.customName : this.m_5677_();
    }

    /** getTypeName */
    protected Component m_5677_() {
        return this.type != null ? this.type.m_20676_() : Component.m_237113_("entity");
    }

    /** getDisplayName */
    public Component m_5446_() {
        return this.m_7755_();
    }

    /** getCustomName */
    public Component m_7770_() {
        return this.customName;
    }

    /** hasCustomName */
    public boolean m_8077_() {
        return this.customName != null;
    }

    /** setCustomName */
    public void m_6593_(Component name) {
        this.customName = name;
    }

    /** setCustomNameVisible */
    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    /** isCustomNameVisible */
    public boolean m_20151_() {
        return this.customNameVisible;
    }

    // ---- sounds (nothing is played) ----

    /** playSound(SoundEvent, volume, pitch) */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    /** playSound(SoundEvent) */
    public void m_216990_(SoundEvent sound) {
    }

    /** getSoundSource */
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    /** playStepSound */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    // ---- interaction ----

    /** spawnAtLocation(ItemStack) */
    public ItemEntity m_19983_(ItemStack stack) {
        return this.m_5552_(stack, 0.0F);
    }

    /** spawnAtLocation(ItemStack, yOffset): drops the stack as an item entity in the level. */
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || this.level == null || this.level.m_5776_()) {
            return null;
        }
        // The game also gives the item its default pickup delay and lets Forge capture drops. This
        // method does neither.
        ItemEntity item = new ItemEntity(this.level, this.posX, this.posY + (double) yOffset, this.posZ, stack);
        this.level.m_7967_(item);
        return item;
    }

    protected static int floor(double value) {
        int i = (int) value;
        return value < (double) i ? i - 1 : i;
    }

    @Override
    public String toString() {
        String levelName = this.level == null ? "~NULL~" : this.level.toString();
        return String.format(java.util.Locale.ROOT, "%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]",
                this.getClass().getSimpleName(), this.m_7755_().getString(), this.id, levelName, this.posX, this.posY, this.posZ);
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
