/*
 * Plays a pulse on a view: it scales down to 95% over 130 ms and returns to full size over another
 * 130 ms, so the pulse takes about 260 ms. It then notifies the onAnimationDone callback given at
 * construction. Each start call builds a new AnimatorSet.
 */
package calculate.willmaze.ru.build_calculate.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class PulsarItemAnimation {

    private onAnimationDone listener = null;
    public interface onAnimationDone
    {
        void onAnimationDone();
    }

    /**
     * The listener must not be null, because onAnimationEnd calls it with no check.
     */
    public PulsarItemAnimation(onAnimationDone listener)
    {
        this.listener = listener;
    }

    /**
     * Does not alter the view's starting scale first. A view that is already scaled jumps to 1.0
     * when the shrink begins.
     */
    public void start(View view)
    {
        // анимация уменьшения размера
        AnimatorSet animatorSet2 = new AnimatorSet();
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.95f);
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.95f);
        scaleYDown.setDuration(130);
        scaleXDown.setDuration(130);

        // анимация увеличения размера
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1.0f);
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1.0f);
        scaleYUp.setDuration(130);
        scaleXUp.setDuration(130);

        // начинаем проигрывание уменьшение размера
        animatorSet2.playTogether(scaleYDown, scaleXDown);

        // далее увеличение размера
        animatorSet2.play(scaleYUp).with(scaleXUp).after(scaleYDown);

        animatorSet2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so the callback runs whether
                // the pulse finishes or is cancelled.
                listener.onAnimationDone();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        // стартуем
        animatorSet2.start();
    }
}
