/*
 * Declares an empty activity that keeps every default behavior of the platform Activity.
 */
package com.garlato.snipbackai.activity;

import android.app.Activity;

public class TempActivity extends Activity {
}
