/*
 * Turns on edge-to-edge drawing before FragmentActivity's own onCreate runs, so subclasses get it
 * by calling super.onCreate.
 */
package com.lorderel.CustomLib.framework;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
    }
}
