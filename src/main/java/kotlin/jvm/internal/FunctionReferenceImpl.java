package kotlin.jvm.internal;

import app.util2.DeclarationContainer;

import kotlin.SinceKotlin;

public class FunctionReferenceImpl extends g {
    public FunctionReferenceImpl(int arity, DeclarationContainer owner, String name, String signature) {
        // Flags are 1 unless the owner is a ClassReference, which gives 0. The owner must also
        // implement ClassBasedDeclarationContainer, or the cast fails.
        super(arity, a_2.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).a(), name, signature, !(owner instanceof ClassReference) ? 1 : 0);
    }

    @SinceKotlin(version = "1.4")
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, a_2.NO_RECEIVER, owner, name, signature, flags);
    }

    @SinceKotlin(version = "1.4")
    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
