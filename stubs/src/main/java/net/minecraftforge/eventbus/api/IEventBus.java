// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Calls the @SubscribeEvent methods of its targets: static ones for a Class, instance ones for an object. */
public class IEventBus {
    private final Set<Object> targets = new LinkedHashSet<>();

    public void register(Object target) {
        targets.add(target);
    }

    /** Calls each subscribed method whose parameter type takes the event. */
    public void post(Object event) {
        for (Object target : List.copyOf(targets)) {
            boolean statics = target instanceof Class;
            Class<?> type = statics ? (Class<?>) target : target.getClass();
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class)
                        && Modifier.isStatic(method.getModifiers()) == statics
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(statics ? null : target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                    }
                }
            }
        }
    }
}
