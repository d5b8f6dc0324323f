// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

/** A value made on demand, until invalidated. */
public class LazyOptional<T> {
    private final Supplier<T> supplier;
    private boolean valid = true;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return new LazyOptional<>(null);
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public boolean isPresent() {
        return valid && supplier != null;
    }

    public void invalidate() {
        valid = false;
    }

    public <X extends Throwable> T orElseThrow(Supplier<? extends X> exception) throws X {
        if (!isPresent()) throw exception.get();
        // Calls the supplier on each call; Forge's LazyOptional calls it once and keeps the value.
        return supplier.get();
    }
}
