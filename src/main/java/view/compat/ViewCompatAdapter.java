/*
 * Empty final subclass of m0_2 that adds no behaviour of its own.
 */
package view.compat;

import androidx.core.view.m0_2;

public final class ViewCompatAdapter extends m0_2 {
}
