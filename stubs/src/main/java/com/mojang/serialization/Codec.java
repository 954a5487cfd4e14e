// Stand-in for Mojang DataFixerUpper Codec: only the unit codec a feature config needs.
package com.mojang.serialization;

import java.util.function.Supplier;

public interface Codec<A> {
    // Internal: the value this codec decodes to (for a unit codec, its one value).
    A defaultValue();

    static <A> Codec<A> unit(Supplier<A> value) {
        return value::get;
    }
}
