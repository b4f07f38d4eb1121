package kotlin.jvm.internal;

import app.util2.DeclarationContainer;

import kotlin.SinceKotlin;

public class m_2 extends l_2 {
    public m_2(DeclarationContainer owner, String name, String signature) {
        // Flags are 1 unless the owner is a c_2, which gives 0. The owner must also implement b_2.
        super(a_2.NO_RECEIVER, ((b_2) owner).a(), name, signature, !(owner instanceof c_2) ? 1 : 0);
    }

    @Override
    public Object get() {
        // no getter is available here, so reading always fails
        getGetter_2();
        throw null;
    }

    @SinceKotlin(version = "1.4")
    public m_2(Class owner, String name, String signature, int flags) {
        super(a_2.NO_RECEIVER, owner, name, signature, flags);
    }

    @SinceKotlin(version = "1.4")
    public m_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
