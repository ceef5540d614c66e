// Stand-in for the game: a server level with its entities; the overworld sends its blocks to the client level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ClientLevel client;
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ClientLevel client) {
        super(dimension, false);
        this.server = server;
        this.client = client;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public Iterable<Entity> m_8583_() {
        return List.copyOf(entities);
    }

    public Entity m_8791_(UUID uuid) {
        return entities.stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    public void addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.add(entity);
        server.number(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public boolean m_8860_(Entity entity) {
        if (m_8791_(entity.m_20148_()) != null) {
            return false;
        }
        addFreshEntity(entity);
        entity.m_20197_().forEach(this::m_8860_);
        return true;
    }

    /**
     * Prints one line and returns 1 without sending anything, where the game sends the particles
     * to nearby players and returns how many of them it reached.
     */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy,
                       double dz, double speed) {
        Main.out.println(String.format(Locale.ROOT, "[particles] %s x%d at %.2f %.2f %.2f", particle, count, x, y, z));
        return 1;
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) {
                entity.tick();
            }
        }
    }

    /**
     * Copies the new block state and block entity data straight into the client level in this
     * stub, where the game only queues the change to be sent to the players' clients.
     */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (client == null) {
            return;
        }
        client.m_7731_(pos, newState, 0);
        BlockEntity serverEntity = m_7702_(pos);
        BlockEntity clientEntity = client.m_7702_(pos);
        if (serverEntity != null && clientEntity != null) {
            clientEntity.m_142466_(serverEntity.m_187480_());
        }
    }
}
