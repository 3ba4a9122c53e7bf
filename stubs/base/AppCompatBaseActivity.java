/*
 * Stand-in: the name the decompiled code gives AndroidX's AppCompatActivity (androidx.appcompat.app); hands on to it.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

public class AppCompatBaseActivity extends AppCompatActivity {
}
