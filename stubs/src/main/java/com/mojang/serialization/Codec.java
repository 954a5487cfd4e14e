// Stand-in for Mojang DataFixerUpper Codec: only the unit codec a feature config needs.
package com.mojang.serialization;

import java.util.function.Supplier;

public interface Codec<A> {
    static <A> Codec<A> unit(Supplier<A> value) {
        return new Codec<>() {
        };
    }
}
