// Stand-in for the AnimationPlus library: view animations on android.view.animation.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
    Animation animation;

    /** Scales from (fromX, fromY) to (toX, toY) about the view's centre. */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        // Ignores eventName, so no AnimationStart or AnimationEnd events are raised, unlike
        // AnimationPlus.
        animation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    /** 0 accelerate-decelerate, 1 accelerate, 2 anticipate, 3 anticipate-overshoot, 4 bounce, 5 decelerate, 6 linear, 7 overshoot. */
    public void SetInterpolator(int kind) {
        Interpolator[] kinds = {new AccelerateDecelerateInterpolator(), new AccelerateInterpolator(), new AnticipateInterpolator(),
                new AnticipateOvershootInterpolator(), new BounceInterpolator(), new DecelerateInterpolator(),
                new LinearInterpolator(), new OvershootInterpolator()};
        animation.setInterpolator(kinds[kind]);
    }

    public void setPersistAfter(boolean persist) {
        animation.setFillAfter(persist);
    }

    public void setDuration(long ms) {
        animation.setDuration(ms);
    }

    public boolean IsInitialized() {
        return animation != null;
    }

    public void Start(View view) {
        view.startAnimation(animation);
    }

    public void Stop(View view) {
        view.clearAnimation();
    }
}
