package butterknife;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ButterKnife class of the butterknife artifact (butterknife-runtime holds only
 * Utils, Unbinder and the listeners): binds through the generated Target_ViewBinding class of the
 * target or of its nearest superclass that has one.
 */
public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls.getClassLoader() != null; cls = cls.getSuperclass()) {
            try {
                Class<?> binding = cls.getClassLoader().loadClass(cls.getName() + "_ViewBinding");
                return (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, source);
            } catch (ClassNotFoundException e) {
                // no binding for this class: try its superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind " + target.getClass().getName(), e);
            }
        }
        return Unbinder.EMPTY;
    }
}
