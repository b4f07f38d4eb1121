package kotlin.jvm.internal;

import app.util2.DeclarationContainer;

import kotlin.SinceKotlin;

public class PropertyReference0Impl extends PropertyReference0 {
    public PropertyReference0Impl(DeclarationContainer owner, String name, String signature) {
        // Flags are 1 unless the owner is a ClassReference, which gives 0. The owner must also
        // implement ClassBasedDeclarationContainer.
        super(a_2.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).a(), name, signature, !(owner instanceof ClassReference) ? 1 : 0);
    }

    @Override
    public Object get() {
        // no getter is available here, so reading always fails
        getGetter_2();
        throw null;
    }

    @SinceKotlin(version = "1.4")
    public PropertyReference0Impl(Class owner, String name, String signature, int flags) {
        super(a_2.NO_RECEIVER, owner, name, signature, flags);
    }

    @SinceKotlin(version = "1.4")
    public PropertyReference0Impl(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
