package kotlin.jvm.internal;

import app.util2.DeclarationContainer;

import kotlin.SinceKotlin;

public class h_2 extends g {
    public h_2(int arity, DeclarationContainer owner, String name, String signature) {
        // Flags are 1 unless the owner is a c_2, which gives 0. The owner must also implement b_2,
        // or the cast fails.
        super(arity, a_2.NO_RECEIVER, ((b_2) owner).a(), name, signature, !(owner instanceof c_2) ? 1 : 0);
    }

    @SinceKotlin(version = "1.4")
    public h_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, a_2.NO_RECEIVER, owner, name, signature, flags);
    }

    @SinceKotlin(version = "1.4")
    public h_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
