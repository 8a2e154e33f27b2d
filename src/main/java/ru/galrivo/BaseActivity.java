/*
 * Common base activity that adds nothing to AppCompatActivity.
 */
package ru.galrivo;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
