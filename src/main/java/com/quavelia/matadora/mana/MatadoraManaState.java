/*
 * Persists each player's current mana under KEY as a UUID-to-int map; hasMana tells a stored value
 * from a caller-supplied default, setMana stores unchecked values and calls method_80, and fromNbt
 * and method_75 read and write a "players" list of id and mana compounds.
 */
package com.quavelia.matadora.mana;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;

public class MatadoraManaState extends class_18 {
    private static final String KEY = "matadora_mana";

    private final Map<UUID, Integer> manaByPlayer = new HashMap<>();

    public static MatadoraManaState get(class_3218 world) {
        return world.method_17983().method_17924(
            MatadoraManaState::fromNbt,
            MatadoraManaState::new,
            KEY
        );
    }

    public boolean hasMana(UUID playerId) {
        return manaByPlayer.containsKey(playerId);
    }

    /**
     * The default is returned but not stored; ManaManager writes it back when hasMana is false.
     */
    public int getMana(UUID playerId, int defaultMana) {
        return manaByPlayer.getOrDefault(playerId, defaultMana);
    }

    /**
     * Values are stored as given; bounding to 0..max happens in ManaManager.
     */
    public void setMana(UUID playerId, int mana) {
        manaByPlayer.put(playerId, mana);
        method_80();
    }

    public static MatadoraManaState fromNbt(class_2487 nbt) {
        MatadoraManaState state = new MatadoraManaState();
        class_2499 list = nbt.method_10554("players", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            UUID id = entry.method_25926("id");
            int mana = entry.method_10550("mana");
            state.manaByPlayer.put(id, mana);
        }
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2499 list = new class_2499();
        // Every stored player is written, including values outside the current maximum.
        for (Map.Entry<UUID, Integer> entry : manaByPlayer.entrySet()) {
            class_2487 data = new class_2487();
            data.method_25927("id", entry.getKey());
            data.method_10569("mana", entry.getValue());
            list.add(data);
        }
        nbt.method_10566("players", list);
        return nbt;
    }
}
