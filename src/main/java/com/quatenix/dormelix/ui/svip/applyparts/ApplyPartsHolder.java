/*
 * Holds only a reference to its apply-parts activity.
 */
package com.quatenix.dormelix.ui.svip.applyparts;

public final class ApplyPartsHolder {

    public final ApplyPartsActivity activity;

    public ApplyPartsHolder(ApplyPartsActivity activity) {
        this.activity = activity;
    }
}
