// Stand-in for the game: an entity with a position, motion, flags, riding and saved data.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Entity {
    private final EntityType<?> type;
    private Level level;
    public int id;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean silent;
    private boolean removed;
    private boolean shiftKeyDown;
    public float f_19789_;
    public int f_19802_;
    private int remainingFireTicks;
    private int ticksFrozen;
    private int airSupply = 300;
    private CompoundTag persistentData = new CompoundTag();
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public void setLevel(Level newLevel) {
        level = newLevel;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Component m_5446_() {
        return Component.m_237115_(type.getDescriptionId());
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void m_6034_(double newX, double newY, double newZ) {
        x = newX;
        y = newY;
        z = newZ;
    }

    public void m_7678_(double newX, double newY, double newZ, float newYRot, float newXRot) {
        m_6034_(newX, newY, newZ);
        yRot = newYRot;
        xRot = newXRot;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float rot) {
        yRot = rot;
    }

    public void m_146926_(float rot) {
        xRot = rot;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean value) {
        noGravity = value;
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20331_(boolean value) {
        invulnerable = value;
    }

    public boolean m_20067_() {
        return silent;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean value) {
        shiftKeyDown = value;
    }

    public void m_20095_() {
        remainingFireTicks = 0;
    }

    public void m_146917_(int ticks) {
        ticksFrozen = ticks;
    }

    public void m_20301_(int air) {
        airSupply = air;
    }

    public int m_6062_() {
        return 300;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public boolean m_213877_() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    /**
     * Takes the entity out of the level list at once but leaves its vehicle and passengers linked,
     * while the game's removal also stops all riding.
     */
    public void m_146870_() {
        removed = true;
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.removeEntity(this);
        }
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float m_20206_() {
        return type.height();
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274446_(new Vec3(x, y, z));
    }

    public List<Entity> getParts() {
        return List.of();
    }

    /**
     * Returns true for any entity that is neither invulnerable nor removed, unlike the game, whose
     * plain entity hurt always returns false.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        return !invulnerable && !removed;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public List<Entity> m_20197_() {
        return List.copyOf(passengers);
    }

    /**
     * The force flag is ignored and there is no check that the vehicle can take a passenger, both
     * of which the game's riding applies.
     */
    public boolean m_7998_(Entity newVehicle, boolean force) {
        if (newVehicle == vehicle || newVehicle == this) {
            return false;
        }
        for (Entity e = newVehicle; e != null; e = e.vehicle) {
            if (e.vehicle == this) {
                return false;
            }
        }
        m_8127_();
        vehicle = newVehicle;
        newVehicle.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    /**
     * Adds the motion to the position each tick with no gravity, drag or collisions, which the
     * game's movement would apply.
     */
    public void tick() {
        if (deltaMovement != Vec3.f_82478_) {
            m_6034_(x + deltaMovement.f_82479_, y + deltaMovement.f_82480_, z + deltaMovement.f_82481_);
        }
    }

    /**
     * Writes only part of the game's entity fields; for example, OnGround, PortalCooldown,
     * CustomName and Tags are not saved.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128365_("Pos", doubles(x, y, z));
        tag.m_128365_("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        ListTag rotation = new ListTag();
        rotation.add(FloatTag.m_128566_(yRot));
        rotation.add(FloatTag.m_128566_(xRot));
        tag.m_128365_("Rotation", rotation);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128405_("Air", airSupply);
        tag.m_128405_("TicksFrozen", ticksFrozen);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", uuid);
        tag.m_128379_("Silent", silent);
        tag.m_128379_("NoGravity", noGravity);
        if (!persistentData.m_128456_()) {
            tag.m_128365_("ForgeData", persistentData.m_6426_());
        }
        if (!passengers.isEmpty()) {
            ListTag list = new ListTag();
            for (Entity passenger : passengers) {
                CompoundTag passengerTag = passenger.m_20240_(new CompoundTag());
                passengerTag.m_128359_("id", ForgeRegistries.ENTITY_TYPES.getKey(passenger.type).toString());
                list.add(passengerTag);
            }
            tag.m_128365_("Passengers", list);
        }
        return tag;
    }

    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos");
        if (pos.size() == 3) {
            m_6034_(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        }
        ListTag motion = tag.getList("Motion");
        if (motion.size() == 3) {
            deltaMovement = new Vec3(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        }
        ListTag rotation = tag.getList("Rotation");
        if (rotation.size() == 2) {
            yRot = (float) rotation.getDouble(0);
            xRot = (float) rotation.getDouble(1);
        }
        f_19789_ = tag.m_128457_("FallDistance");
        remainingFireTicks = tag.getInt("Fire");
        airSupply = tag.m_128425_("Air", 99) ? tag.getInt("Air") : m_6062_();
        ticksFrozen = tag.getInt("TicksFrozen");
        invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) {
            uuid = tag.m_128342_("UUID");
        }
        silent = tag.m_128471_("Silent");
        noGravity = tag.m_128471_("NoGravity");
        persistentData = tag.m_128469_("ForgeData").m_6426_();
    }

    private static ListTag doubles(double a, double b, double c) {
        ListTag list = new ListTag();
        list.add(DoubleTag.m_128500_(a));
        list.add(DoubleTag.m_128500_(b));
        list.add(DoubleTag.m_128500_(c));
        return list;
    }

    @Override
    public String toString() {
        return "#" + id;
    }
}
