package garbedor.touch.lock.screen.password.security.Splash.TokanData;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that reveals its text one character per tick, with a default tick of 500 ms.
 */
public class Typewriter extends TextView {
    public CharSequence text;
    public int charIndex;
    public long characterDelay = 500L;

    public Handler handler = new Handler();

    public Typewriter(Context context) {
        super(context);
    }


    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Method for setting the text to be animated, handles setting up the variables
     * and removing any pending runnables before posting a new one.
     **/
    public void animateText(CharSequence text) {
        this.text = text;
        charIndex = 0;

        setText("");
        // Drops a pending tick so a second call restarts the animation instead of running two
        // chains at once.
        handler.removeCallbacks(typeRunnable);
        handler.postDelayed(typeRunnable, characterDelay);
    }

    /**
     * Sets the delay (speed) of the animated characters.
     *
     * @param milis delay in milliseconds that text is animated
     **/
    public void setCharacterDelay(long milis) {
        characterDelay = milis;
    }


    public Runnable typeRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows the first charIndex characters, then advances, so the first tick shows
            // nothing. For "abc" the ticks show "", "a", "ab", "abc", then stop once charIndex is
            // 4, which is past the length 3: four ticks, 2000 ms at the default delay.
            setText(text.subSequence(0, charIndex++));

            if (charIndex <= text.length()) {
                handler.postDelayed(typeRunnable, characterDelay);
            }
        }
    };
}
