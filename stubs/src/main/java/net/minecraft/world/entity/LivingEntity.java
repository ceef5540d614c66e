// Stand-in for the game: an entity with health, effects, equipment, hurt, death and its own tick.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    private float health;
    private float absorption;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity lastHurtByMob;
    private Player lastHurtByPlayer;
    private Entity lastHurtMob;
    private boolean dead;
    public int f_20919_;
    public int f_20916_;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return m_6095_().maxHealth();
    }

    public void m_21153_(float value) {
        health = Math.max(0.0F, Math.min(value, m_21233_()));
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    public void m_7911_(float amount) {
        absorption = Math.max(0.0F, amount);
    }

    public void m_6703_(LivingEntity mob) {
        lastHurtByMob = mob;
    }

    public void m_6598_(Player player) {
        lastHurtByPlayer = player;
    }

    public void m_21335_(Entity entity) {
        lastHurtMob = entity;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    /**
     * Sums the defense of armor items in every slot, the main hand included, where the game reads
     * the armor attribute, which worn armor raises.
     */
    public int m_21230_() {
        return equipment.values().stream()
                .mapToInt(stack -> stack.getItem() instanceof ArmorItem armor ? armor.getDefense() : 0).sum();
    }

    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    /**
     * Adds or updates with no check that the entity can take the effect and posts no effect
     * events, unlike the game with Forge.
     */
    public boolean m_147207_(MobEffectInstance instance, Entity source) {
        MobEffectInstance old = effects.get(instance.m_19544_());
        if (old == null) {
            effects.put(instance.m_19544_(), instance);
            return true;
        }
        return old.update(instance);
    }

    public boolean m_7292_(MobEffectInstance instance) {
        return m_147207_(instance, null);
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public boolean m_21219_() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    /**
     * Only the Forge damage event is posted; armor, resistance, the attack and hurt events,
     * knockback and the short immunity after a hit are all skipped, and a cancelled event still
     * returns true.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_20147_() || m_213877_() || m_21224_()) {
            return false;
        }
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            float left = event.getAmount();
            float absorbed = Math.min(absorption, left);
            absorption -= absorbed;
            m_21153_(health - (left - absorbed));
        }
        f_20916_ = 10;
        if (source.getEntity() instanceof LivingEntity attacker) {
            m_6703_(attacker);
            if (attacker instanceof Player player) {
                m_6598_(player);
            }
        }
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    /**
     * Only marks the entity dead; the game's death also drops loot and experience and tells the
     * killer.
     */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) || m_213877_() || dead) {
            return;
        }
        dead = true;
    }

    @Override
    public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        if (m_21224_()) {
            if (++f_20919_ >= 20) {
                m_146870_();
            }
            return;
        }
        effects.values().removeIf(effect -> !effect.tick());
        if (f_20916_ > 0) {
            f_20916_--;
        }
        aiStep();
        super.tick();
    }

    protected void aiStep() {
    }

    @Override
    public CompoundTag m_20240_(CompoundTag tag) {
        super.m_20240_(tag);
        tag.m_128350_("Health", health);
        tag.m_128350_("AbsorptionAmount", absorption);
        tag.m_128405_("HurtTime", f_20916_);
        tag.m_128405_("DeathTime", f_20919_);
        if (!effects.isEmpty()) {
            ListTag list = new ListTag();
            effects.values().forEach(effect -> list.add(effect.m_19555_(new CompoundTag())));
            tag.m_128365_("ActiveEffects", list);
        }
        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        if (tag.m_128425_("Health", 99)) {
            health = tag.m_128457_("Health");
        }
        absorption = tag.m_128457_("AbsorptionAmount");
        f_20916_ = tag.getInt("HurtTime");
        f_20919_ = tag.getInt("DeathTime");
        effects.clear();
        for (Tag effectTag : new ArrayList<>(tag.getList("ActiveEffects"))) {
            MobEffectInstance effect = MobEffectInstance.m_19560_((CompoundTag) effectTag);
            if (effect != null) {
                effects.put(effect.m_19544_(), effect);
            }
        }
    }
}
