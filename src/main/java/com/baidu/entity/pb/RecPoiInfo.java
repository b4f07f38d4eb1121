package com.baidu.entity.pb;

import rc.RawMessage;

/** A nested message of the pb classes whose fields are not in the tree: it keeps them as raw bytes. */
public final class RecPoiInfo extends RawMessage {
}
