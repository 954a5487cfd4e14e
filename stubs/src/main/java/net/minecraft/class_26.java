// Stand-in for Minecraft 1.20.1 PersistentStateManager (class_26): keeps a world's states and saves them to NBT.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> loaded = new LinkedHashMap<>();
    private final class_2487 saved;

    /** A manager over what an earlier save wrote (an empty compound for a new world). */
    public class_26(class_2487 saved) {
        this.saved = saved;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        class_18 state = loaded.get(id);
        if (state == null) {
            state = saved.method_10545(id) ? readFunction.apply(saved.method_10562(id).method_10562("data")) : supplier.get();
            loaded.put(id, state);
        }
        return (T) state;
    }

    /** Writes every state, as the game does when the world is saved. */
    public class_2487 save() {
        class_2487 out = saved.method_10553();
        for (Map.Entry<String, class_18> entry : loaded.entrySet()) {
            class_2487 wrapper = new class_2487();
            wrapper.method_10566("data", entry.getValue().method_75(new class_2487()));
            out.method_10566(entry.getKey(), wrapper);
        }
        return out;
    }
}
