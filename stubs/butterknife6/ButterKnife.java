// Stand-in for ButterKnife 6.x (com.jakewharton:butterknife:6.1.0), which the registry serves but whose
// package `butterknife` clashes with ButterKnife 10.2.3 (used by the *_ViewBinding classes): the 6.x
// injection API (inject/reset, Finder, Injector) that the *$$ViewInjector classes are written against.
package butterknife6;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Looks views up in the kind of source that was injected. */
    public enum Finder {
        VIEW {
            @Override protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }
        },
        ACTIVITY {
            @Override protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }
        },
        DIALOG {
            @Override protected View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }
        };

        protected abstract View findView(Object source, int id);

        @SuppressWarnings("unchecked")
        public <T> T findOptionalView(Object source, int id, String who) {
            return (T) findView(source, id);
        }

        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view with id " + id + " for " + who + " was not found.");
            }
            return (T) view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    /** The generated companion `Target$$ViewInjector` of a class. */
    public interface Injector<T> {
        void inject(Finder finder, T target, Object source);

        void reset(T target);
    }

    private static final Injector<Object> NONE = new Injector<Object>() {
        @Override public void inject(Finder finder, Object target, Object source) {
        }

        @Override public void reset(Object target) {
        }
    };

    private static final Map<Class<?>, Injector<Object>> INJECTORS = new LinkedHashMap<>();

    public static void inject(Activity target) {
        inject(target, target, Finder.ACTIVITY);
    }

    public static void inject(Object target, View source) {
        inject(target, source, Finder.VIEW);
    }

    public static void reset(Object target) {
        findInjector(target.getClass()).reset(target);
    }

    private static void inject(Object target, Object source, Finder finder) {
        findInjector(target.getClass()).inject(finder, target, source);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector<Object> findInjector(Class<?> cls) {
        Injector<Object> injector = INJECTORS.get(cls);
        if (injector != null) {
            return injector;
        }
        String name = cls.getName();
        // Classes under androidx. also get the no-op injector in this stub; ButterKnife 6.1.0
        // stops its superclass search only at android. and java. names.
        if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
            return NONE;
        }
        try {
            injector = (Injector<Object>) Class.forName(name + "$$ViewInjector").getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            injector = findInjector(cls.getSuperclass());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create injector for " + name, e);
        }
        INJECTORS.put(cls, injector);
        return injector;
    }
}
