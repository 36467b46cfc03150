/*
 * Gives a view a short press effect by shrinking it to 95% and scaling it back. Each phase takes
 * 100 ms, so the whole effect lasts about 200 ms. The single-view overload then passes the
 * caller's int back through the Animate callback. Both overloads also pass that int to the
 * callback if building or starting the animation throws, so the caller's next step is not lost.
 */
package calculate.willmaze.ru.build_calculate.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimateClick {

    /**
     * Listener may be null; every call to it is guarded, so a null listener only skips the
     * notification.
     */
    private Animate listener = null;

    public interface Animate {
        void onAnimationEnd(int value);
    }

    public AnimateClick(Animate listener)
    {
        this.listener = listener;
    }


    /**
     * The animators are created per call, so repeated taps each start an independent set on the
     * same view.
     */
    public void animate(View view, int data)
    {
        try {
            AnimatorSet animatorSet2 = new AnimatorSet();
            ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.95f);
            ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.95f);
            scaleYDown.setDuration(100);
            scaleXDown.setDuration(100);
            ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1.0f);
            ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1.0f);
            scaleYUp.setDuration(100);
            scaleXUp.setDuration(100);

            animatorSet2.playTogether(scaleYDown, scaleXDown);
            // The restore pair is chained after scaleYDown alone; since both shrink animators
            // share the 100 ms duration, they end together and the restore starts at 100 ms.
            animatorSet2.play(scaleYUp).with(scaleXUp).after(scaleYDown);
            animatorSet2.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (listener != null)
                    {
                        // The value handed to animate comes back unchanged, so one listener can
                        // tell apart several animated views by the int they were given.
                        listener.onAnimationEnd(data);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            animatorSet2.start();
        } catch (Exception e)
        {
            // If the animation cannot be built or started, the listener still receives data at
            // once, with no 200 ms delay.
            if (listener != null)
                listener.onAnimationEnd(data);
        }
    }


    /**
     * Runs the same 100 ms shrink and 100 ms restore on view only.
     */
    public void animate(View view, final View with, final int data)
    {

        try {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.95f);
            ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.95f);
            scaleYDown.setDuration(100);
            scaleXDown.setDuration(100);
            ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1.0f);
            ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1.0f);
            scaleYUp.setDuration(100);
            scaleXUp.setDuration(100);

            animatorSet.playTogether(scaleYDown, scaleXDown);
            animatorSet.play(scaleYUp).with(scaleXUp).after(scaleYDown);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {


                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            animatorSet.start();
        } catch (Exception e)
        {
            // If building or starting the animation throws, the listener receives data
            // immediately, as in the single-view overload.
            if (listener != null)
                listener.onAnimationEnd(data);
        }

    }

}
