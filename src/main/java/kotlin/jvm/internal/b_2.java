package kotlin.jvm.internal;

import app.util2.DeclarationContainer;

public interface b_2 extends DeclarationContainer {
    /**
     * Returns the Java class wrapped by this reference. Both c_2 and k_2 implement it.
     */
    Class a();
}
