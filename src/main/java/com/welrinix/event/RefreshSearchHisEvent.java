/*
 * Declares an empty HAModel subclass whose instances carry no data of their own.
 */
package com.welrinix.event;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class RefreshSearchHisEvent extends HAModel {
}
