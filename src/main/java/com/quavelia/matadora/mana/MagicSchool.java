package com.quavelia.matadora.mana;

/** The four schools of magic, in the order the magic sync packet and the grimoire use. */
public enum MagicSchool {
    FIRE("fire"),
    LIGHTNING("lightning"),
    ECLIPSE("eclipse"),
    WIND("wind");

    private final String id;

    MagicSchool(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
