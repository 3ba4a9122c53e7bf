// Stand-in for the shrunk name of androidx.appcompat.app.AppCompatActivity (the served class does the work).
package f;

import androidx.appcompat.app.AppCompatActivity;

public class g_2 extends AppCompatActivity {
}
