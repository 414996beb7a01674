package c.d.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.d.a.n.l;

import java.util.Set;

public abstract class a_2 extends c.d.a.o.a_2 {
    @NonNull
    public abstract Set<Class<?>> d();

    /**
     * Default returns null, and subclasses may override it.
     */
    @Nullable
    public l.b_2 e() {
        return null;
    }
}
