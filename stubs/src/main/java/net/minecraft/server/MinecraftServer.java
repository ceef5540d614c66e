// Stand-in for the game: the integrated server, which owns the levels and numbers the entities.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final List<Entity> numbered = new ArrayList<>();

    public void addLevel(ServerLevel level) {
        levels.put(level.m_46472_(), level);
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public Iterable<ServerLevel> m_129785_() {
        return levels.values();
    }

    /** Gives an entity its number the first time it joins a level. */
    public void number(Entity entity) {
        if (entity.id == 0) {
            numbered.add(entity);
            entity.id = numbered.size();
        }
    }

    public List<Entity> numberedEntities() {
        return numbered;
    }
}
