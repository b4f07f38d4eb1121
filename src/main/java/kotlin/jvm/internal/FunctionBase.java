package kotlin.jvm.internal;

import app.common.FunctionType;

public interface FunctionBase extends FunctionType {
    /**
     * The number of parameters. Lambda fixes it at construction.
     */
    int getArity();
}
