package kotlin.jvm.internal;

import app.util2.DeclarationContainer;

public interface ClassBasedDeclarationContainer extends DeclarationContainer {
    /**
     * Returns the Java class wrapped by this reference. Both ClassReference and PackageReference
     * implement it.
     */
    Class a();
}
