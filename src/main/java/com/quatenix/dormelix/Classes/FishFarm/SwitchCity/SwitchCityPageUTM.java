/*
 * Values for SwitchCityActivity's utm_source extra: CHANGE_CITY posts the new city, any other
 * returns it as a result.
 */
package com.quatenix.dormelix.Classes.FishFarm.SwitchCity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SwitchCityPageUTM {
    int CHANGE_CITY = 1;
    int SELECT_CITY = 2;
}
