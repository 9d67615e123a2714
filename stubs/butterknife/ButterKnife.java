// Stand-in for ButterKnife's view binder: constructs the target's <class name>_ViewBinding by reflection.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    /**
     * Binds an activity's fields from its window's decor view.
     */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /**
     * Constructs target.getClass().getName() + "_ViewBinding" with (target, source). A target
     * class without such a binding class is an error.
     */
    public static Unbinder bind(Object target, View source) {
        Class<?> targetClass = target.getClass();
        String bindingName = targetClass.getName() + "_ViewBinding";
        Class<?> bindingClass;
        try {
            // A class with no binding of its own throws here in this stub, whereas ButterKnife
            // then tries the superclass's binding and returns Unbinder.EMPTY when none is found.
            bindingClass = Class.forName(bindingName, true, targetClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No view binding class " + bindingName, e);
        }
        for (Constructor<?> constructor : bindingClass.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == 2 && types[0].isAssignableFrom(targetClass) && types[1] == View.class) {
                try {
                    constructor.setAccessible(true);
                    return (Unbinder) constructor.newInstance(target, source);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException("Unable to create binding " + bindingName, cause);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to create binding " + bindingName, e);
                }
            }
        }
        throw new IllegalStateException(bindingName + " has no (" + targetClass.getName() + ", View) constructor");
    }
}
