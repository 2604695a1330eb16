package core.ui.widget.load.view;

import android.animation.ValueAnimator;

import com.fenmerix.ui.base.load.LoadingView;

/** Turns the spinner of a {@link LoadingView} one spoke per animation step. */
public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	private final LoadingView view;

	public AnimationUpdateListener(LoadingView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		view.rotationStep = (int) animation.getAnimatedValue();
		view.invalidate();
	}
}
