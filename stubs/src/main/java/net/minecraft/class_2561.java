// Stand-in for Minecraft 1.20.1 Text (class_2561): literal and translatable texts.
package net.minecraft;

public interface class_2561 extends class_5348 {
    /** literal. */
    static class_5250 method_43470(String string) {
        return class_5250.ofLiteral(string);
    }

    /** translatable(key). */
    static class_5250 method_43471(String key) {
        return class_5250.ofTranslatable(key, new Object[0]);
    }

    /** translatable(key, args). */
    static class_5250 method_43469(String key, Object... args) {
        return class_5250.ofTranslatable(key, args);
    }

    /** empty. */
    static class_5250 method_43473() {
        return class_5250.ofLiteral("");
    }

    /** The text as read: translated through the loaded en_us.json files, arguments filled in. */
    @Override
    String getString();

    /** copy. */
    class_5250 method_27661();
}
