package com.drarevel.click.activities.LandPhone;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that the app opens; it has no content of its own yet.
 */
public class Land_phone_bill extends AppCompatActivity {
}
