/*
 * Builds a page's ViewBinding by reflection. createViewBinding walks up the class chain and hands
 * each generic type argument to a factory until one returns a binding. createBinding's factory
 * calls that class's static inflate(LayoutInflater). Arguments that are not binding classes are
 * skipped; other failures are rethrown unchecked.
 */
package com.quatenix.modulebase.pagev2;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;
import logging.ErrorLogger;

/**
 * Creates a page's ViewBinding from the binding type its class declares as a generic argument.
 */
public final class ViewBindingUtil {

    /**
     * Throws any Throwable undeclared via the unchecked cast to T; the RuntimeException return
     * type lets callers write throw sneakyRethrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static final ViewBinding createBinding(AppCompatActivity appCompatActivity, LayoutInflater layoutInflater) {
        Function1 inflate = bindingClass -> {
            try {
                // For a type argument without inflate, the NoSuchMethodException passes through
                // unchanged, so createViewBinding skips that argument.
                return ((Class<?>) bindingClass).getMethod("inflate", LayoutInflater.class).invoke(null, layoutInflater);
            } catch (ReflectiveOperationException e) {
                throw sneakyRethrow(e);
            }
        };
        ViewBinding viewBinding = createViewBinding(appCompatActivity, inflate);
        // A data binding also needs the activity as lifecycle owner for its LiveData bindings to
        // update.
        if (viewBinding instanceof ViewDataBinding) {
            ((ViewDataBinding) viewBinding).setLifecycleOwner(appCompatActivity);
        }
        return viewBinding;
    }

    public static <VB extends ViewBinding> VB createViewBinding(Object obj, Function1<Class<VB>, VB> function) {
        try {
            Type genericSuperclass = obj.getClass().getGenericSuperclass();
            // Each pass checks genericSuperclass, then moves one level up; for Foo extends
            // VBQMUIActivity<FooBinding> the first pass already finds FooBinding.
            for (Class<?> superclass = obj.getClass().getSuperclass(); superclass != null; superclass = superclass.getSuperclass()) {
                if (genericSuperclass instanceof ParameterizedType) {
                    Type[] genericalTypes = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
                    for (Type element : genericalTypes) {
                        try {
                            // the function may throw these checked exceptions without declaring them
                            if (false) {
                                throw (NoSuchMethodException) null;
                            }
                            if (false) {
                                throw (InvocationTargetException) null;
                            }
                            return (VB) function.invoke((Class) element);
                        } catch (NoSuchMethodException ignored) {
                        } catch (ClassCastException ignored) {
                        } catch (InvocationTargetException e) {
                            // An exception thrown inside inflate is unwrapped and rethrown as
                            // itself.
                            throw e.getTargetException();
                        }
                    }
                }
                genericSuperclass = superclass.getGenericSuperclass();
            }
            ErrorLogger.log("There is no generic of ViewBinding.");
            // Reached only when no type argument of any superclass produced a binding.
            return null;
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }
}
