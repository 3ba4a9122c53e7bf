package t;

import android.os.CountDownTimer;

import org.robolectric.annotation.Implements;

/** Lets the real CountDownTimer run on the main looper (Robolectric's own shadow never fires it). */
@Implements(CountDownTimer.class)
public class RunningCountDownTimer {
}
