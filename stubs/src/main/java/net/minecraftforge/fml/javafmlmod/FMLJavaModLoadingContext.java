// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraftforge.fml.javafmlmod;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/** The loading context of the mod being made, and the loader that makes it. */
public class FMLJavaModLoadingContext {
    private static final Map<Class<?>, Object> LOADED = new HashMap<>();
    private static FMLJavaModLoadingContext current;

    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * Loads a mod class as Forge would, once per JVM: checks that META-INF/mods.toml declares its
     * @Mod id, makes it with a fresh mod bus, fills the registries and reads its language file.
     */
    public static synchronized Object loadMod(Class<?> modClass) throws Exception {
        if (LOADED.containsKey(modClass)) return LOADED.get(modClass);
        String modId = modClass.getAnnotation(Mod.class).value();
        ClassLoader loader = modClass.getClassLoader();
        String modsToml;
        try (InputStream in = Objects.requireNonNull(loader.getResourceAsStream("META-INF/mods.toml"), "META-INF/mods.toml")) {
            modsToml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (!Pattern.compile("modId\\s*=\\s*\"" + Pattern.quote(modId) + "\"").matcher(modsToml).find()) {
            throw new IllegalStateException("META-INF/mods.toml does not declare mod " + modId);
        }
        current = new FMLJavaModLoadingContext();
        Object mod = modClass.getConstructor().newInstance();
        current.modEventBus.post(new RegisterEvent());
        String langFile = "assets/" + modId + "/lang/en_us.json";
        try (Reader lang = new InputStreamReader(Objects.requireNonNull(loader.getResourceAsStream(langFile), langFile), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(lang).getAsJsonObject().entrySet()
                    .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        }
        LOADED.put(modClass, mod);
        return mod;
    }
}
