package kotlin.jvm.internal;

import app.common.FunctionType;

public interface f_2 extends FunctionType {
    /**
     * The number of parameters. j_2 fixes it at construction.
     */
    int getArity();
}
