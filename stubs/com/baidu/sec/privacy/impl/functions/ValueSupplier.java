// Stand-in for the value callback of the Baidu privacy SDK (shipped inside Baidu's LBS AARs, not served): reads the
// device value that the SDK's privacy helper guards.
package com.baidu.sec.privacy.impl.functions;

public interface ValueSupplier<T> {

    T get(String id, Object... args);
}
