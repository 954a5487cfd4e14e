// Stand-in for Fabric API EventFactory: array-backed events whose invoker calls every listener.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.function.Function;

public final class EventFactory {
    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new ArrayBackedEvent<>(type, invokerFactory);
    }

    private static final class ArrayBackedEvent<T> extends Event<T> {
        private final Class<? super T> type;
        private final Function<T[], T> invokerFactory;
        private T[] listeners;

        @SuppressWarnings("unchecked")
        ArrayBackedEvent(Class<? super T> type, Function<T[], T> invokerFactory) {
            this.type = type;
            this.invokerFactory = invokerFactory;
            this.listeners = (T[]) Array.newInstance(type, 0);
            this.invoker = invokerFactory.apply(listeners);
        }

        /**
         * Listeners are only appended in call order here. Fabric's ArrayBackedEvent also accepts a
         * phase id per listener and orders those phases, and this class overrides no such method.
         */
        @Override
        public synchronized void register(T listener) {
            if (listener == null) {
                throw new NullPointerException("listener");
            }
            @SuppressWarnings("unchecked")
            T[] grown = (T[]) Array.newInstance(type, listeners.length + 1);
            System.arraycopy(listeners, 0, grown, 0, listeners.length);
            grown[listeners.length] = listener;
            listeners = grown;
            invoker = invokerFactory.apply(listeners);
        }
    }
}
