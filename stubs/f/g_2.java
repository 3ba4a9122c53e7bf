/*
 * Stand-in: the name the decompiled code gives androidx.appcompat.app.AppCompatActivity.
 */
package f;

import androidx.appcompat.app.AppCompatActivity;

public class g_2 extends AppCompatActivity {
}
