/*
 * Carries the phone number to the SMS code page inside a Bundle under the key "phoneNumber".
 * fromBundle reads and checks the number, toBundle writes it back, and the number cannot change
 * after construction.
 */
package com.quatenix.dormelix.ui.user.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The arguments of input_sms_code_fragment in user_login_graph, as Navigation's safe-args plugin
 * makes them from the graph's argument: the phone number the code was sent to.
 */
public class InputSMSCodeFragmentArgs implements NavArgs {

    private final String phoneNumber;

    private InputSMSCodeFragmentArgs(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @NonNull
    public static InputSMSCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Sets the loader that the bundle uses when it unparcels its contents, so the read below
        // uses the app's classes.
        bundle.setClassLoader(InputSMSCodeFragmentArgs.class.getClassLoader());
        // A missing key and a key that holds null both throw IllegalArgumentException, so
        // getPhoneNumber never returns null.
        if (!bundle.containsKey("phoneNumber")) {
            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
        String phoneNumber = bundle.getString("phoneNumber");
        if (phoneNumber == null) {
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        return new InputSMSCodeFragmentArgs(phoneNumber);
    }

    @NonNull
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Uses the same key that fromBundle reads, so fromBundle(args.toBundle()) gives back the
        // same number.
        bundle.putString("phoneNumber", phoneNumber);
        return bundle;
    }
}
